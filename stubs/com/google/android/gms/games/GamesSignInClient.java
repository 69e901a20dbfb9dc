// Stand-in for the Google games service: the games sign-in client. Not the real library.
package com.google.android.gms.games;

import android.app.Activity;

public class GamesSignInClient {
	public final Activity activity;
	public final GamesOptions options;

	public GamesSignInClient(Activity activity, GamesOptions options) {
		this.activity = activity;
		this.options = options;
	}
}
