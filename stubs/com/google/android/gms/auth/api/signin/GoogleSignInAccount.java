// Stand-in for the Google sign-in service: a signed-in account. Not the real library.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only an email and an expiry time; the real account also carries an id, display name and
 * granted scopes.
 */
public final class GoogleSignInAccount implements Parcelable {
	public final String email;
	public final long expirationTimeSecs;

	public GoogleSignInAccount(String email, long expirationTimeSecs) {
		this.email = email;
		this.expirationTimeSecs = expirationTimeSecs;
	}

	@Override
	public String toString() {
		return "GoogleSignInAccount{" + email + ", expires=" + expirationTimeSecs + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(email);
		out.writeLong(expirationTimeSecs);
	}

	public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
		@Override
		public GoogleSignInAccount createFromParcel(Parcel in) {
			return new GoogleSignInAccount(in.readString(), in.readLong());
		}

		@Override
		public GoogleSignInAccount[] newArray(int size) {
			return new GoogleSignInAccount[size];
		}
	};
}
