// Stand-in for the Google sign-in service: a tagged logger. Not the real library.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
	private final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void d(String msg) {
		Log.d(tag, msg);
	}
}
