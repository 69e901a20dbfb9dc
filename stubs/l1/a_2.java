// Stand-in for the Google sign-in service: the API exception (a failed status). Not the real library.
package l1;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
	private static final long serialVersionUID = 1L;
	public final Status a;

	public a_2(Status status) {
		super(status.b + ": " + (status.c == null ? "" : status.c));
		a = status;
	}
}
