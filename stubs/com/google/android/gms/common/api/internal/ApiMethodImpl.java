// Stand-in for the Google sign-in service: a call the API client runs. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

public abstract class ApiMethodImpl<R extends Result> extends BasePendingResult<R> {
	public ApiMethodImpl(GoogleApiClient client) {
		super(client);
	}

	protected abstract R createResult();

	public final void run() {
		setResult(createResult());
	}
}
