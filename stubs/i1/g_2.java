// Stand-in for the Google sign-in service: the silent sign-in call (answers the stored account). Not the real library.
package i1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.b_2;

public class g_2 extends b_2<h1.b_2> {
	private final Context l;
	public final GoogleSignInOptions m;

	public g_2(c_2 client, Context context, GoogleSignInOptions options) {
		super(client);
		l = context;
		m = options;
	}

	@Override
	protected h1.b_2 j() {
		n_2 store = n_2.b(l);
		GoogleSignInAccount account;
		synchronized (store) {
			account = store.b;
		}
		if (account != null) {
			return new h1.b_2(account, Status.g);
		}
		return new h1.b_2(null, new Status(4, "sign in required"));
	}
}
