/*
 * Serves as the listener for a query of held purchases: every returned purchase of its product id
 * is consumed, and each consume reply removes that product id from the service's purchases map.
 */
package purchases;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.welrania.billing.BillingService;

import java.util.List;

/**
 * Consumes the held purchase of one product; once consumed, the service no longer holds it.
 */
public class PurchaseConsumer implements PurchasesResponseListener, ConsumeResponseListener {

	private final BillingService service;

	private final String productId;

	public PurchaseConsumer(BillingService service, String productId) {
		this.service = service;
		this.productId = productId;
	}

	@Override
	public void onQueryPurchasesResponse(List<Purchase> held) {
		for (Purchase purchase : held) {
			if (purchase.productId.equals(productId)) {
				// Each matching purchase starts its own consume, and the first reply already
				// removes the single map entry for the id.
				service.billingClient.consumeAsync(purchase, this);
			}
		}
	}

	@Override
	public void onConsumeResponse(String purchaseToken) {
		// The token is not used; removal goes by the product id given at construction.
		service.purchases.remove(productId);
	}

}
