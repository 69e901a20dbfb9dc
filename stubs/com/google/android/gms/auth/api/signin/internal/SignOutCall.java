// Stand-in for the Google sign-in service: the sign-out call (empties the store). Not the real library.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiMethodImpl;

public class SignOutCall extends ApiMethodImpl<Status> {
	public SignOutCall(GoogleApiClient client) {
		super(client);
	}

	@Override
	protected Status createResult() {
		Storage.getInstance(client.context).clear();
		return Status.RESULT_SUCCESS;
	}
}
