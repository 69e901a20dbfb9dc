// Stand-in for the Play billing service: the listener for a product details query. Not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

	void onSkuDetailsResponse(List<SkuDetails> details);

}
