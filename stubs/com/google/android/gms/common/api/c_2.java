// Stand-in for the Google sign-in service: the API client; it runs calls in place. Not the real library.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.b_2;

public class c_2 {
	public final Context a;

	public c_2(Context context) {
		a = context;
	}

	public <T extends b_2<?>> T h(T call) {
		call.k();
		return call;
	}

	public <T extends b_2<?>> T i(T call) {
		call.k();
		return call;
	}
}
