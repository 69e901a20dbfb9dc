// Stand-in for the Google games service: the games sign-in client. Not the real library.
package l2;

import android.app.Activity;

public class h_2 {
	public final Activity a;
	public final z1.c_2 c;

	public h_2(Activity activity, z1.c_2 options) {
		a = activity;
		c = options;
	}
}
