// Stand-in for the Google sign-in service: a call the API client runs. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.g_2;

public abstract class b_2<R extends g_2> extends BasePendingResult<R> {
	public b_2(c_2 client) {
		super(client);
	}

	protected abstract R j();

	public final void k() {
		i(j());
	}
}
