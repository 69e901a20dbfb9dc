// Stand-in for the Google sign-in service: completes a task from a pending result's status. Not the real library.
package o1;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class l_2<R extends g_2, T> implements d_2 {
	private final BasePendingResult<R> a;
	private final q2.g_2<T> b;
	private final k_2<? super R, ? extends T> c;
	private final f_2.b_2 d;

	public l_2(BasePendingResult<R> pending, q2.g_2<T> source, k_2<? super R, ? extends T> converter, f_2.b_2 statusToException) {
		a = pending;
		b = source;
		c = converter;
		d = statusToException;
	}

	@Override
	public void a(Status status) {
		if (status.t()) {
			b.a.j(c.a(a.e()));
		} else {
			b.a.i(d.a(status));
		}
	}
}
