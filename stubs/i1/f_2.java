// Stand-in for the Google sign-in service: sign-in helpers (log, sign-in Intent, sign-out). Not the real library.
package i1;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class f_2 {
	public static final r1.a_2 a = new r1.a_2("GoogleSignInCommon");

	private f_2() {
	}

	public static Intent a(Context context, GoogleSignInOptions options) {
		Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
		intent.putExtra("config", options);
		return intent;
	}

	public static void b(Context context) {
		n_2.b(context).a();
	}
}
