// Stand-in for the mobile ads service: the interstitial ad. Not the real library; it loads and shows nothing.
package u0;

import android.content.Context;

public class h_2 {

	public String unitId;

	public c_2 request;

	public a_2 listener;

	public h_2(Context context) {
	}

	public void c(String unitId) {
		this.unitId = unitId;
	}

	public void a(c_2 request) {
		this.request = request;
	}

	public void b(a_2 listener) {
		this.listener = listener;
	}

}
