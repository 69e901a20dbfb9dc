// Stand-in for the Google sign-in service: the API exception (a failed status). Not the real library.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;
	public final Status status;

	public ApiException(Status status) {
		super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));
		this.status = status;
	}
}
