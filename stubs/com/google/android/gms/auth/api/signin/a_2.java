// Stand-in for the Google sign-in service: the sign-in client. Not the real library.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.c_2;

public class a_2 {
	public static class a_3 implements o1.k_2<h1.b_2, GoogleSignInAccount> {
		@Override
		public GoogleSignInAccount a(h1.b_2 result) {
			return result.c;
		}
	}

	public static final a_3 j = new a_3();

	public final Context a;
	public final GoogleSignInOptions c;
	public final c_2 g;

	public a_2(Activity activity, GoogleSignInOptions options) {
		a = activity.getApplicationContext();
		c = options;
		g = new c_2(a);
	}

	// 2: sign-in services are present (1 would be the fallback, 3 no implementation).
	public int e() {
		return 2;
	}
}
