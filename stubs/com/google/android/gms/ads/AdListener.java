// Stand-in for the mobile ads service: the ad listener; onAdClosed() is called when an ad is closed. Not the real library.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

}
