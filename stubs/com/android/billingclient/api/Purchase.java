// Stand-in for the Play billing service: a purchase (product id and purchase token). Not the real library.
package com.android.billingclient.api;

public class Purchase {

	public final String productId;

	public final String purchaseToken;

	public Purchase(String productId, String purchaseToken) {
		this.productId = productId;
		this.purchaseToken = purchaseToken;
	}

}
