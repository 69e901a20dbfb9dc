// Stand-in for the Play billing service: the purchase-update listener. Not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

	void onPurchasesUpdated(List<Purchase> purchases);

}
