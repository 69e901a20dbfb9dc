// Stand-in for the Google games service: the account client; keeps and logs what it is sent. Not the real library.
package l2;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class k_2 implements z1.a_2 {
	public final Activity a;
	public final ArrayList<String> b = new ArrayList<>();
	public final z1.c_2 c;

	public k_2(Activity activity, z1.c_2 options) {
		a = activity;
		c = options;
	}

	@Override
	public void log(String message) {
		b.add(message);
		Log.d("GamesAccount", message);
	}
}
