// Stand-in for the Play billing service: a purchase (product id and purchase token). Not the real library.
package com.android.billingclient.api;

public class b_2 {

	public final String a;

	public final String b;

	public b_2(String productId, String purchaseToken) {
		a = productId;
		b = purchaseToken;
	}

}
