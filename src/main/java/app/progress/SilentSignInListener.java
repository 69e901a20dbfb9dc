package app.progress;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.welrania.wordsmart.GameActivity;

import q2.b_2;
import q2.f_2;

/**
 * Ends the silent sign-in that GameActivity.onResume starts: a successful task hands its account
 * to onSignedIn, a failed one clears the sign-in state.
 */
public class SilentSignInListener implements b_2<GoogleSignInAccount> {

	private final GameActivity activity;

	public SilentSignInListener(GameActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void a(f_2<GoogleSignInAccount> task) {
		GoogleSignInAccount account;
		try {
			account = task.h(l1.a_2.class);
		} catch (l1.a_2 e) {
			activity.clearSignIn();
			return;
		}
		activity.onSignedIn(account);
	}

}
