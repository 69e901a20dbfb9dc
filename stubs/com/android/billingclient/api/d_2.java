// Stand-in for the Play billing service: the listener for a purchases query. Not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface d_2 {

	void a(List<b_2> purchases);

}
