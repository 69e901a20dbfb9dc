// Stand-in for the Google sign-in service: a tagged logger. Not the real library.
package r1;

import android.util.Log;

public class a_2 {
	private final String b;

	public a_2(String tag) {
		b = tag;
	}

	public void a(String msg) {
		Log.d(b, msg);
	}
}
