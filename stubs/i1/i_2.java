// Stand-in for the Google sign-in service: the sign-out call (empties the store). Not the real library.
package i1;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.b_2;

public class i_2 extends b_2<Status> {
	public i_2(c_2 client) {
		super(client);
	}

	@Override
	protected Status j() {
		n_2.b(a.a).a();
		return Status.g;
	}
}
