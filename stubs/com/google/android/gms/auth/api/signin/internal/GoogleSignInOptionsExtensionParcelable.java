// Stand-in for the Google sign-in service: a sign-in options extension, known by its type. Not the real library.
package com.google.android.gms.auth.api.signin.internal;

public final class GoogleSignInOptionsExtensionParcelable {
	public final int type;

	public GoogleSignInOptionsExtensionParcelable(int type) {
		this.type = type;
	}
}
