// Stand-in for the Google sign-in service: converts any result to Void (null). Not the real library.
package o1;

import com.google.android.gms.common.api.g_2;

public class m_2 implements k_2<g_2, Void> {
	@Override
	public Void a(g_2 result) {
		return null;
	}
}
