// Stand-in for the Google sign-in service: maps the client's implementation kind to a case. Not the real library.
package com.google.android.gms.auth.api.signin;

public final class b_2 {
	public static final int[] a = {1, 2, 3};

	private b_2() {
	}
}
