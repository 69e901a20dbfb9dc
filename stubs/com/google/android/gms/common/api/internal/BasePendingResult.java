// Stand-in for the Google sign-in service: a result that arrives later, with status listeners. Not the real library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.g_2;

import java.util.ArrayList;

public class BasePendingResult<R extends g_2> {
	public final c_2 a;
	private R b;
	private final ArrayList<d_2> d = new ArrayList<>();

	public BasePendingResult(c_2 client) {
		a = client;
	}

	public void i(R result) {
		b = result;
		for (d_2 listener : new ArrayList<>(d)) {
			listener.a(result.a());
		}
	}

	public void c(d_2 listener) {
		d.add(listener);
		if (b != null) {
			listener.a(b.a());
		}
	}

	public R e() {
		return b;
	}
}
