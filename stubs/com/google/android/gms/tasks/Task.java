// Stand-in for the Google sign-in service: the task type. Not the real library.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<T> {
	public abstract T getResult();

	public abstract <X extends Throwable> T getResult(Class<X> c) throws X;

	public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);
}
