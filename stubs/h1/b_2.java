// Stand-in for the Google sign-in service: a sign-in result (account and status). Not the real library.
package h1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g_2;

public class b_2 implements g_2 {
	public final Status b;
	public final GoogleSignInAccount c;

	public b_2(GoogleSignInAccount c, Status b) {
		this.c = c;
		this.b = b;
	}

	@Override
	public Status a() {
		return b;
	}
}
