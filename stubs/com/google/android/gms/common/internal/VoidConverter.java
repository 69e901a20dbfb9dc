// Stand-in for the Google sign-in service: converts any result to Void (null). Not the real library.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public class VoidConverter implements ResultConverter<Result, Void> {
	@Override
	public Void convert(Result result) {
		return null;
	}
}
