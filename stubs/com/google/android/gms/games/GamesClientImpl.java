// Stand-in for the Google games service: the games client. Not the real library.
package com.google.android.gms.games;

import android.app.Activity;

public class GamesClientImpl implements GamesClient {
	public final Activity activity;
	public final GamesOptions options;

	public GamesClientImpl(Activity activity, GamesOptions options) {
		this.activity = activity;
		this.options = options;
	}
}
