// Stand-in for the Google sign-in service: the silent sign-in call (answers the stored account). Not the real library.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiMethodImpl;

public class SilentSignInCall extends ApiMethodImpl<GoogleSignInResult> {
	private final Context context;
	public final GoogleSignInOptions options;

	public SilentSignInCall(GoogleApiClient client, Context context, GoogleSignInOptions options) {
		super(client);
		this.context = context;
		this.options = options;
	}

	@Override
	protected GoogleSignInResult createResult() {
		Storage store = Storage.getInstance(context);
		GoogleSignInAccount account;
		synchronized (store) {
			account = store.account;
		}
		// Any stored account answers here, but the real call also needs the saved options to cover
		// these and the account to be unexpired.
		if (account != null) {
			return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
		}
		return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "sign in required"));
	}
}
