// Stand-in for the Google sign-in service: a task-complete listener. Not the real library.
package q2;

public interface b_2<T> {
	void a(f_2<T> task);
}
