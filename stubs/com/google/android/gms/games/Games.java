// Stand-in for the Google games service: the games scope and options. Not the real library.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Games {
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

	private Games() {
	}

	public static GamesOptions getGamesOptions(GoogleSignInAccount account) {
		return new GamesOptions(account);
	}
}
