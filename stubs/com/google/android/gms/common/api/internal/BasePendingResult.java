// Stand-in for the Google sign-in service: a result that arrives later, with status listeners. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.StatusListener;

import java.util.ArrayList;

public class BasePendingResult<R extends Result> {
	public final GoogleApiClient client;
	private R result;
	private final ArrayList<StatusListener> statusListeners = new ArrayList<>();

	public BasePendingResult(GoogleApiClient client) {
		this.client = client;
	}

	public void setResult(R result) {
		// A second call overwrites the result and tells the listeners again here, but the real one
		// throws once results are set.
		this.result = result;
		for (StatusListener listener : new ArrayList<>(statusListeners)) {
			listener.onComplete(result.getStatus());
		}
	}

	public void addStatusListener(StatusListener listener) {
		statusListeners.add(listener);
		if (result != null) {
			listener.onComplete(result.getStatus());
		}
	}

	public R getResult() {
		return result;
	}
}
