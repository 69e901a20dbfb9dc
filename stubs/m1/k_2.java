// Stand-in for the Google sign-in service: a pending Status set by hand. Not the real library.
package m1;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class k_2 extends BasePendingResult<Status> {
	public k_2(c_2 client) {
		super(client);
	}
}
