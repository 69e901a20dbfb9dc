// Stand-in for the Play billing service: the product details query (type and product ids). Not the real library.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

	public String skuType;

	public List<String> skusList;

}
