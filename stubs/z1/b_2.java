// Stand-in for the Google games service: the games scope and options. Not the real library.
package z1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class b_2 {
	public static final Scope a = new Scope("https://www.googleapis.com/auth/games");

	private b_2() {
	}

	public static c_2 a(GoogleSignInAccount account) {
		return new c_2(account);
	}
}
