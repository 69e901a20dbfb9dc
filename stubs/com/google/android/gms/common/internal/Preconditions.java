// Stand-in for the Google sign-in service: argument checks. Not the real library.
package com.google.android.gms.common.internal;

public final class Preconditions {
	private Preconditions() {
	}

	public static <T> T checkNotNull(T obj, Object msg) {
		if (obj == null) {
			throw new NullPointerException(String.valueOf(msg));
		}
		return obj;
	}
}
