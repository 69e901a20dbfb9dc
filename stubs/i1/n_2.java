// Stand-in for the Google sign-in service: the one process-wide sign-in store. Not the real library.
package i1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class n_2 {
	private static n_2 d;

	public GoogleSignInAccount b;
	public GoogleSignInOptions c;

	public static synchronized n_2 b(Context context) {
		if (d == null) {
			d = new n_2();
		}
		return d;
	}

	public synchronized void a() {
		b = null;
		c = null;
	}
}
