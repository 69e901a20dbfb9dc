package com.welrania.billing;

import android.content.Context;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the in-app purchases the billing client reports: those held when the service is built and
 * each purchase update, which it also hands to the listener.
 */
public class BillingService implements c_2 {

	/**
	 * Told of each product bought while the service runs.
	 */
	public interface Listener {
		void onPurchased(String productId);
	}

	public static BillingService instance;

	public final List<String> productIds;

	public final List<String> consumableIds;

	public final a_2 billingClient;

	public Listener listener;

	/** Held purchases, by product id. */
	public final Map<String, b_2> purchases = new HashMap<>();

	/** Product details, by product id; SkuDetailsHandler fills it. */
	public final Map<String, e_2> skuDetails = new HashMap<>();

	public BillingService(Context context, String[] productIds, Listener listener, String[] consumableIds) {
		this.productIds = Arrays.asList(productIds);
		this.consumableIds = Arrays.asList(consumableIds);
		this.listener = listener;
		billingClient = new a_2(this);
		billingClient.d("inapp", this::keep);
	}

	private void keep(List<b_2> held) {
		for (b_2 purchase : held) {
			purchases.put(purchase.a, purchase);
		}
	}

	@Override
	public void a(List<b_2> bought) {
		keep(bought);
		if (listener != null) {
			for (b_2 purchase : bought) {
				listener.onPurchased(purchase.a);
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
		return isPurchased(productId) && !consumableIds.contains(productId);
	}

}
