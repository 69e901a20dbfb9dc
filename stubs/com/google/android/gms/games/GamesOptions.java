// Stand-in for the Google games service: the games options (the signed-in account). Not the real library.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class GamesOptions {
	public final GoogleSignInAccount account;

	public GamesOptions(GoogleSignInAccount account) {
		this.account = account;
	}
}
