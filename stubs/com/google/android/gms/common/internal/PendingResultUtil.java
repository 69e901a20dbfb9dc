// Stand-in for the Google sign-in service: status-to-exception mapping for tasks. Not the real library.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class PendingResultUtil {
	public interface StatusConverter {
		ApiException convert(Status s);
	}

	public static final StatusConverter STATUS_CONVERTER = s -> ApiExceptionUtil.fromStatus(s);

	private PendingResultUtil() {
	}
}
