// Stand-in for the Google sign-in service: sign-in helpers (log, sign-in Intent, sign-out). Not the real library.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class SignInHelper {
	public static final Logger LOGGER = new Logger("GoogleSignInCommon");

	private SignInHelper() {
	}

	public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
		Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
		intent.putExtra("config", options);
		return intent;
	}

	public static void signOut(Context context) {
		Storage.getInstance(context).clear();
	}
}
