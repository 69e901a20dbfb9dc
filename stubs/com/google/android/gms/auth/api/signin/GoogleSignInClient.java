// Stand-in for the Google sign-in service: the sign-in client. Not the real library.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ResultConverter;

public class GoogleSignInClient {
	public static class AccountConverter implements ResultConverter<GoogleSignInResult, GoogleSignInAccount> {
		@Override
		public GoogleSignInAccount convert(GoogleSignInResult result) {
			return result.account;
		}
	}

	public static final AccountConverter ACCOUNT_CONVERTER = new AccountConverter();

	public final Context context;
	public final GoogleSignInOptions options;
	public final GoogleApiClient apiClient;

	public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
		context = activity.getApplicationContext();
		this.options = options;
		apiClient = new GoogleApiClient(context);
	}

	// 2: sign-in services are present (1 would be the fallback, 3 no implementation).
	public int implementation() {
		// The value is fixed here, but the real client works it out from the device's Play
		// services.
		return 2;
	}
}
