// Stand-in for the Google sign-in service: converts a result to a task's value. Not the real library.
package o1;

import com.google.android.gms.common.api.g_2;

public interface k_2<R extends g_2, T> {
	T a(R result);
}
