// Stand-in for the mobile ads service: an ad request and its builder. Not the real library.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}

	}

}
