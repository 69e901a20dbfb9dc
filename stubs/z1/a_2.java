// Stand-in for the Google games service: the account client. Not the real library.
package z1;

public interface a_2 {
	void log(String message);
}
