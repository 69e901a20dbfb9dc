// Stand-in for the Google sign-in service: status-to-exception mapping for tasks. Not the real library.
package o1;

import com.google.android.gms.common.api.Status;

public final class f_2 {
	public interface b_2 {
		l1.a_2 a(Status s);
	}

	public static final b_2 a = s -> a_2.a(s);

	private f_2() {
	}
}
