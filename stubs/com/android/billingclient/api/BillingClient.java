// Stand-in for the Play billing service: the billing client. Not the real library; nothing is
// sent or shown. It holds no purchase unless a test's own purchase() call makes one, so the app
// is unpaid; it answers every query from what it holds and is asked.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

	private final PurchasesUpdatedListener updates;

	private final List<Purchase> held = new ArrayList<>();

	private int tokens;

	public BillingClient(PurchasesUpdatedListener updates) {
		this.updates = updates;
	}

	/** A test's purchase: held, and reported to the purchase-update listener as a bought product is. */
	public void purchase(String productId) {
		Purchase purchase = new Purchase(productId, productId + "." + ++tokens);
		held.add(purchase);
		List<Purchase> bought = new ArrayList<>();
		bought.add(purchase);
		updates.onPurchasesUpdated(bought);
	}

	/** Answers the held purchases of a type; all held purchases are "inapp". */
	public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
		listener.onQueryPurchasesResponse("inapp".equals(type) ? new ArrayList<>(held) : new ArrayList<Purchase>());
	}

	/** Answers a details entry for each product id asked. */
	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
		List<SkuDetails> details = new ArrayList<>();
		for (String productId : params.skusList) {
			details.add(new SkuDetails(productId, params.skuType));
		}
		listener.onSkuDetailsResponse(details);
	}

	/** Consumes a held purchase and answers its token. */
	public void consumeAsync(Purchase purchase, ConsumeResponseListener listener) {
		// A purchase that is not held calls no listener here, but the real consumeAsync always
		// answers, with an error result if the consume fails.
		if (held.remove(purchase)) {
			listener.onConsumeResponse(purchase.purchaseToken);
		}
	}

}
