// Stand-in for the Google sign-in service: a task completed by hand. Not the real library.
package q2;

import android.app.Activity;

import java.util.ArrayList;

public class n_2<T> extends f_2<T> {
	private boolean a;
	private T b;
	private Exception c;
	private final ArrayList<b_2<T>> d = new ArrayList<>();

	public void j(T result) {
		open();
		b = result;
		done();
	}

	public void i(Exception e) {
		open();
		c = e;
		done();
	}

	private void open() {
		if (a) {
			throw new IllegalStateException("Task is already complete");
		}
	}

	private void done() {
		a = true;
		ArrayList<b_2<T>> waiting = new ArrayList<>(d);
		d.clear();
		for (b_2<T> listener : waiting) {
			listener.a(this);
		}
	}

	@Override
	public T f() {
		if (!a) {
			throw new IllegalStateException("Task is not yet complete");
		}
		if (c != null) {
			throw new RuntimeException(c);
		}
		return b;
	}

	@Override
	public <X extends Throwable> T h(Class<X> cls) throws X {
		if (c != null && cls.isInstance(c)) {
			throw cls.cast(c);
		}
		return f();
	}

	@Override
	public f_2<T> g(Activity activity, b_2<T> listener) {
		if (a) {
			listener.a(this);
		} else {
			d.add(listener);
		}
		return this;
	}
}
