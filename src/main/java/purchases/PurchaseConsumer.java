package purchases;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.welrania.billing.BillingService;

import java.util.List;

/**
 * Consumes the held purchase of one product; once consumed, the service no longer holds it.
 */
public class PurchaseConsumer implements d_2, f_2 {

	private final BillingService service;

	private final String productId;

	public PurchaseConsumer(BillingService service, String productId) {
		this.service = service;
		this.productId = productId;
	}

	@Override
	public void a(List<b_2> held) {
		for (b_2 purchase : held) {
			if (purchase.a.equals(productId)) {
				service.billingClient.c(purchase, this);
			}
		}
	}

	@Override
	public void a(String purchaseToken) {
		service.purchases.remove(productId);
	}

}
