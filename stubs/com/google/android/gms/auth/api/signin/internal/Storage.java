// Stand-in for the Google sign-in service: the one process-wide sign-in store. Not the real library.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class Storage {
	private static Storage instance;

	public GoogleSignInAccount account;
	public GoogleSignInOptions options;

	/**
	 * The context is ignored and the store lives in memory only, but the real store persists to
	 * preferences.
	 */
	public static synchronized Storage getInstance(Context context) {
		if (instance == null) {
			instance = new Storage();
		}
		return instance;
	}

	public synchronized void clear() {
		account = null;
		options = null;
	}
}
