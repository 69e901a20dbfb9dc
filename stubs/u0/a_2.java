// Stand-in for the mobile ads service: the ad listener; a() is called when an ad is closed. Not the real library.
package u0;

public abstract class a_2 {

	public void a() {
	}

}
