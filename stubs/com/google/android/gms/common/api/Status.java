// Stand-in for the Google sign-in service: a call's status (code <= 0 is success). Not the real library.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {
	public static final Status RESULT_SUCCESS = new Status(0, null);
	public static final Status RESULT_INTERNAL_ERROR = new Status(8, "internal error");

	public final int statusCode;
	public final String statusMessage;

	public Status(int code, String message) {
		statusCode = code;
		statusMessage = message;
	}

	public boolean isSuccess() {
		return statusCode <= 0;
	}

	@Override
	public Status getStatus() {
		return this;
	}

	@Override
	public String toString() {
		return "Status{code=" + statusCode + ", message=" + statusMessage + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(statusCode);
		out.writeString(statusMessage);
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
