// Stand-in for the Google sign-in service: the source that owns a task. Not the real library.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
	public final TaskImpl<T> task = new TaskImpl<>();
}
