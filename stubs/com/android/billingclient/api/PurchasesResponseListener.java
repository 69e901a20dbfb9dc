// Stand-in for the Play billing service: the listener for a purchases query. Not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

	void onQueryPurchasesResponse(List<Purchase> purchases);

}
