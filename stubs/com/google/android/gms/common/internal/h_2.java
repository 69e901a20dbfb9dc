// Stand-in for the Google sign-in service: argument checks. Not the real library.
package com.google.android.gms.common.internal;

public final class h_2 {
	private h_2() {
	}

	public static <T> T j(T obj, Object msg) {
		if (obj == null) {
			throw new NullPointerException(String.valueOf(msg));
		}
		return obj;
	}
}
