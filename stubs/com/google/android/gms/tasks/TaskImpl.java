// Stand-in for the Google sign-in service: a task completed by hand. Not the real library.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;

public class TaskImpl<T> extends Task<T> {
	private boolean complete;
	private T result;
	private Exception exception;
	private final ArrayList<OnCompleteListener<T>> listeners = new ArrayList<>();

	public void setResult(T result) {
		open();
		this.result = result;
		done();
	}

	public void setException(Exception e) {
		open();
		exception = e;
		done();
	}

	private void open() {
		if (complete) {
			throw new IllegalStateException("Task is already complete");
		}
	}

	private void done() {
		complete = true;
		ArrayList<OnCompleteListener<T>> waiting = new ArrayList<>(listeners);
		listeners.clear();
		for (OnCompleteListener<T> listener : waiting) {
			listener.onComplete(this);
		}
	}

	@Override
	public T getResult() {
		if (!complete) {
			throw new IllegalStateException("Task is not yet complete");
		}
		if (exception != null) {
			throw new RuntimeException(exception);
		}
		return result;
	}

	@Override
	public <X extends Throwable> T getResult(Class<X> cls) throws X {
		if (exception != null && cls.isInstance(exception)) {
			throw cls.cast(exception);
		}
		return getResult();
	}

	@Override
	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		// The activity is ignored and the listener runs inline here, but the real task posts it to
		// the main thread and drops it once the activity stops.
		if (complete) {
			listener.onComplete(this);
		} else {
			listeners.add(listener);
		}
		return this;
	}
}
