// Stand-in for the Google sign-in service: makes an API exception from a status. Not the real library.
package o1;

import com.google.android.gms.common.api.Status;

public final class a_2 {
	private a_2() {
	}

	public static l1.a_2 a(Status status) {
		return new l1.a_2(status);
	}
}
