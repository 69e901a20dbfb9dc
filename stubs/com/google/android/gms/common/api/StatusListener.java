// Stand-in for the Google sign-in service: a status listener on a pending result. Not the real library.
package com.google.android.gms.common.api;

public interface StatusListener {
	void onComplete(Status status);
}
