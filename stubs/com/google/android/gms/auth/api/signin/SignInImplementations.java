// Stand-in for the Google sign-in service: maps the client's implementation kind to a case. Not the real library.
package com.google.android.gms.auth.api.signin;

public final class SignInImplementations {
	public static final int[] CASES = {1, 2, 3};

	private SignInImplementations() {
	}
}
