package purchases;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.welrania.billing.BillingService;

import java.util.List;

/**
 * Keeps the product details the billing client answers on the service, by product id.
 */
public class SkuDetailsHandler implements g_2 {

	private final BillingService service;

	public SkuDetailsHandler(BillingService service) {
		this.service = service;
	}

	@Override
	public void a(List<e_2> details) {
		for (e_2 detail : details) {
			service.skuDetails.put(detail.a, detail);
		}
	}

}
