// Stand-in for the Google sign-in service: the task type. Not the real library.
package q2;

import android.app.Activity;

public abstract class f_2<T> {
	public abstract T f();

	public abstract <X extends Throwable> T h(Class<X> c) throws X;

	public abstract f_2<T> g(Activity activity, b_2<T> listener);
}
