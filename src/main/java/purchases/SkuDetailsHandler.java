/*
 * Stores each product detail from a details reply in the service's skuDetails map, replacing any
 * earlier entry for the same product id; an empty reply changes nothing.
 */
package purchases;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welrania.billing.BillingService;

import java.util.List;

/**
 * Keeps the product details the billing client answers on the service, by product id.
 */
public class SkuDetailsHandler implements SkuDetailsResponseListener {

	private final BillingService service;

	public SkuDetailsHandler(BillingService service) {
		this.service = service;
	}

	@Override
	public void onSkuDetailsResponse(List<SkuDetails> details) {
		for (SkuDetails detail : details) {
			service.skuDetails.put(detail.productId, detail);
		}
	}

}
