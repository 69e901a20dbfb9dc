// Stand-in for the Google games service: the games client. Not the real library.
package z1;

public interface e_2 {
}
