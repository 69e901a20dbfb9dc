// Stand-in for the Google sign-in service: a pending result that takes on a wrapped one's result. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class OptionalPendingResultImpl<R extends Result> extends BasePendingResult<R> {
	public OptionalPendingResultImpl(BasePendingResult<R> wrapped) {
		super(wrapped.client);
		wrapped.addStatusListener(status -> setResult(wrapped.getResult()));
	}
}
