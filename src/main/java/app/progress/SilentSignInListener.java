/*
 * Used as the completion callback of a sign-in task: a result that getResult can return goes to
 * the activity's onSignedIn, and an ApiException makes it clear the sign-in state instead.
 */
package app.progress;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welrania.wordsmart.GameActivity;

/**
 * Ends the silent sign-in that GameActivity.onResume starts: a successful task hands its account
 * to onSignedIn, a failed one clears the sign-in state.
 */
public class SilentSignInListener implements OnCompleteListener<GoogleSignInAccount> {

	private final GameActivity activity;

	public SilentSignInListener(GameActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onComplete(Task<GoogleSignInAccount> task) {
		GoogleSignInAccount account;
		try {
			// getResult with ApiException.class rethrows a failed task's ApiException as a checked
			// exception, which can be caught here.
			account = task.getResult(ApiException.class);
		} catch (ApiException e) {
			activity.clearSignIn();
			// Returning here means onSignedIn is only ever called with an account that the task
			// returned.
			return;
		}
		activity.onSignedIn(account);
	}

}
