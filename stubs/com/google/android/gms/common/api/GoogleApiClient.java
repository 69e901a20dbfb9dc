// Stand-in for the Google sign-in service: the API client; it runs calls in place. Not the real library.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ApiMethodImpl;

public class GoogleApiClient {
	public final Context context;

	public GoogleApiClient(Context context) {
		this.context = context;
	}

	/**
	 * The call runs at once, before enqueue returns, but the real client delivers results later.
	 */
	public <T extends ApiMethodImpl<?>> T enqueue(T call) {
		call.run();
		return call;
	}

	public <T extends ApiMethodImpl<?>> T execute(T call) {
		call.run();
		return call;
	}
}
