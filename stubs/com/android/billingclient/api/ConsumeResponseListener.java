// Stand-in for the Play billing service: the listener for a consume, told the purchase token. Not the real library.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

	void onConsumeResponse(String purchaseToken);

}
