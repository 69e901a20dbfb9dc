// Stand-in for the Google sign-in service: converts a result to a task's value. Not the real library.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public interface ResultConverter<R extends Result, T> {
	T convert(R result);
}
