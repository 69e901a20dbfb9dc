// Stand-in for the mobile ads service: an ad request and its builder. Not the real library.
package u0;

public class c_2 {

	public static class a_2 {

		public c_2 a() {
			return new c_2();
		}

	}

}
