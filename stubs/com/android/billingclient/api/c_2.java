// Stand-in for the Play billing service: the purchase-update listener. Not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface c_2 {

	void a(List<b_2> purchases);

}
