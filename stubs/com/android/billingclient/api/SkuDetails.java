// Stand-in for the Play billing service: a product details entry (product id and type). Not the real library.
package com.android.billingclient.api;

public class SkuDetails {

	public final String productId;

	public final String type;

	public SkuDetails(String productId, String type) {
		this.productId = productId;
		this.type = type;
	}

}
