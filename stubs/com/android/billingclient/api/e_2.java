// Stand-in for the Play billing service: a product details entry (product id and type). Not the real library.
package com.android.billingclient.api;

public class e_2 {

	public final String a;

	public final String b;

	public e_2(String productId, String type) {
		a = productId;
		b = type;
	}

}
