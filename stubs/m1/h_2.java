// Stand-in for the Google sign-in service: a pending result that takes on a wrapped one's result. Not the real library.
package m1;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class h_2<R extends g_2> extends BasePendingResult<R> {
	public h_2(BasePendingResult<R> wrapped) {
		super(wrapped.a);
		wrapped.c(status -> i(wrapped.e()));
	}
}
