// Stand-in for the Play billing service: the billing client. Not the real library; nothing is
// sent or shown. It holds no purchase unless a test's own purchase() call makes one, so the app
// is unpaid; it answers every query from what it holds and is asked.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	private final c_2 updates;

	private final List<b_2> held = new ArrayList<>();

	private int tokens;

	public a_2(c_2 updates) {
		this.updates = updates;
	}

	/** A test's purchase: held, and reported to the purchase-update listener as a bought product is. */
	public void purchase(String productId) {
		b_2 purchase = new b_2(productId, productId + "." + ++tokens);
		held.add(purchase);
		List<b_2> bought = new ArrayList<>();
		bought.add(purchase);
		updates.a(bought);
	}

	/** Answers the held purchases of a type; all held purchases are "inapp". */
	public void d(String type, d_2 listener) {
		listener.a("inapp".equals(type) ? new ArrayList<>(held) : new ArrayList<b_2>());
	}

	/** Answers a details entry for each product id asked. */
	public void e(s0.j_2 params, g_2 listener) {
		List<e_2> details = new ArrayList<>();
		for (String productId : params.b) {
			details.add(new e_2(productId, params.a));
		}
		listener.a(details);
	}

	/** Consumes a held purchase and answers its token. */
	public void c(b_2 purchase, f_2 listener) {
		if (held.remove(purchase)) {
			listener.a(purchase.b);
		}
	}

}
