// Stand-in for the Google games service: the games client. Not the real library.
package l2;

import android.app.Activity;

public class f_2 implements z1.e_2 {
	public final Activity a;
	public final z1.c_2 c;

	public f_2(Activity activity, z1.c_2 options) {
		a = activity;
		c = options;
	}
}
