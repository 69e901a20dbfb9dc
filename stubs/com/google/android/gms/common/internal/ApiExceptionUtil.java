// Stand-in for the Google sign-in service: makes an API exception from a status. Not the real library.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
	private ApiExceptionUtil() {
	}

	public static ApiException fromStatus(Status status) {
		// This is always a plain ApiException, but the real helper gives a ResolvableApiException
		// when the status has a resolution.
		return new ApiException(status);
	}
}
