// Stand-in for the Google sign-in service: the source that owns a task. Not the real library.
package q2;

public class g_2<T> {
	public final n_2<T> a = new n_2<>();
}
