// Stand-in for the Google sign-in service: a call's status (code <= 0 is success). Not the real library.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements g_2, Parcelable {
	public static final Status g = new Status(0, null);
	public static final Status i = new Status(8, "internal error");

	public final int b;
	public final String c;

	public Status(int code, String message) {
		b = code;
		c = message;
	}

	public boolean t() {
		return b <= 0;
	}

	@Override
	public Status a() {
		return this;
	}

	@Override
	public String toString() {
		return "Status{code=" + b + ", message=" + c + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(b);
		out.writeString(c);
	}

	public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
		@Override
		public Status createFromParcel(Parcel in) {
			return new Status(in.readInt(), in.readString());
		}

		@Override
		public Status[] newArray(int size) {
			return new Status[size];
		}
	};
}
