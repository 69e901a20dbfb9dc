// Stand-in for the Google games service: the account client; keeps and logs what it is sent. Not the real library.
package com.google.android.gms.games;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class AccountClientImpl implements AccountClient {
	public final Activity activity;
	public final ArrayList<String> messages = new ArrayList<>();
	public final GamesOptions options;

	public AccountClientImpl(Activity activity, GamesOptions options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void log(String message) {
		messages.add(message);
		Log.d("GamesAccount", message);
	}
}
