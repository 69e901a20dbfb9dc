// Stand-in for the Google sign-in service: a pending Status set by hand. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult<Status> {
	public StatusPendingResult(GoogleApiClient client) {
		super(client);
	}
}
