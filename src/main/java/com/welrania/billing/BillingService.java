/*
 * Mirrors the billing client's in-app purchases in a map keyed by product id, so ownership checks
 * are map lookups. The constructor registers the service as the client's purchase listener and
 * queries held purchases, whose answer goes through keep. Later updates arrive in
 * onPurchasesUpdated, which stores them first and then notifies the listener. The public maps are
 * shared with other classes, and PurchaseConsumer removes consumed entries from purchases.
 */
package com.welrania.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the in-app purchases the billing client reports: those held when the service is built and
 * each purchase update, which it also hands to the listener.
 */
public class BillingService implements PurchasesUpdatedListener {

	/**
	 * Told of each product bought while the service runs.
	 */
	public interface Listener {
		void onPurchased(String productId);
	}

	/**
	 * Nothing in this class assigns this static slot; the tests set it back to null after each
	 * run.
	 */
	public static BillingService instance;

	public final List<String> productIds;

	public final List<String> consumableIds;

	public final BillingClient billingClient;

	public Listener listener;

	/** Held purchases, by product id. */
	public final Map<String, Purchase> purchases = new HashMap<>();

	/** Product details, by product id; SkuDetailsHandler fills it. */
	public final Map<String, SkuDetails> skuDetails = new HashMap<>();

	public BillingService(Context context, String[] productIds, Listener listener, String[] consumableIds) {
		// Arrays.asList wraps the given arrays as fixed-size lists, so these lists cannot grow or
		// shrink.
		this.productIds = Arrays.asList(productIds);
		this.consumableIds = Arrays.asList(consumableIds);
		this.listener = listener;
		billingClient = new BillingClient(this);
		billingClient.queryPurchasesAsync("inapp", this::keep);
	}

	private void keep(List<Purchase> held) {
		for (Purchase purchase : held) {
			// A product reported again replaces its earlier entry, so each product id is held at
			// most once.
			purchases.put(purchase.productId, purchase);
		}
	}

	@Override
	public void onPurchasesUpdated(List<Purchase> bought) {
		keep(bought);
		// With no listener the purchases are still stored; only the notification is skipped.
		if (listener != null) {
			for (Purchase purchase : bought) {
				listener.onPurchased(purchase.productId);
			}
		}
	}

	public boolean isPurchased(String productId) {
		return purchases.containsKey(productId);
	}

	/**
	 * A held purchase that is not a consumable.
	 */
	public boolean isOwned(String productId) {
		// A held "premium" that is not in consumableIds gives true, while a held product listed in
		// consumableIds gives false, just as an unheld one does.
		return isPurchased(productId) && !consumableIds.contains(productId);
	}

}
