// Stand-in for the Google sign-in service: completes a task from a pending result's status. Not the real library.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.StatusListener;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletingListener<R extends Result, T> implements StatusListener {
	private final BasePendingResult<R> pending;
	private final TaskCompletionSource<T> source;
	private final ResultConverter<? super R, ? extends T> converter;
	private final PendingResultUtil.StatusConverter statusConverter;

	public TaskCompletingListener(BasePendingResult<R> pending, TaskCompletionSource<T> source, ResultConverter<? super R, ? extends T> converter, PendingResultUtil.StatusConverter statusConverter) {
		this.pending = pending;
		this.source = source;
		this.converter = converter;
		this.statusConverter = statusConverter;
	}

	@Override
	public void onComplete(Status status) {
		if (status.isSuccess()) {
			source.task.setResult(converter.convert(pending.getResult()));
		} else {
			source.task.setException(statusConverter.convert(status));
		}
	}
}
