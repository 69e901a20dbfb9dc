// Stand-in for the Google sign-in service: a sign-in options extension, known by its type. Not the real library.
package com.google.android.gms.auth.api.signin.internal;

public final class GoogleSignInOptionsExtensionParcelable {
	public final int a;

	public GoogleSignInOptionsExtensionParcelable(int type) {
		a = type;
	}
}
