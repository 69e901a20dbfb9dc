// Stand-in for the Google sign-in service: a task-complete listener. Not the real library.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
	void onComplete(Task<T> task);
}
