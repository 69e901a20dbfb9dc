// Stand-in for the Google sign-in service: a pending result set by hand. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class SettablePendingResult<R extends Result> extends BasePendingResult<R> {
	public SettablePendingResult(GoogleApiClient client) {
		super(client);
	}
}
