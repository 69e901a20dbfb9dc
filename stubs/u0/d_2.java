// Stand-in for the mobile ads service: an ad size in dp. Not the real library.
package u0;

public class d_2 {

	public static final d_2 j = new d_2(320, 50);

	public final int a;

	public final int b;

	public d_2(int width, int height) {
		a = width;
		b = height;
	}

}
