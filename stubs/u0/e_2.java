// Stand-in for the mobile ads service: the banner view. Not the real library; it shows nothing.
package u0;

import android.content.Context;
import android.view.View;

public class e_2 extends View {

	public d_2 a;

	public String b;

	public e_2(Context context) {
		super(context);
	}

	public void setAdSize(d_2 size) {
		a = size;
	}

	public void setAdUnitId(String unitId) {
		b = unitId;
	}

}
