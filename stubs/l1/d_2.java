// Stand-in for the Google sign-in service: a pending result set by hand. Not the real library.
package l1;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class d_2<R extends g_2> extends BasePendingResult<R> {
	public d_2(c_2 client) {
		super(client);
	}
}
