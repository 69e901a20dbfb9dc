// Stand-in for the Google games service: the games options (the signed-in account). Not the real library.
package z1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class c_2 {
	public final GoogleSignInAccount a;

	public c_2(GoogleSignInAccount account) {
		a = account;
	}
}
