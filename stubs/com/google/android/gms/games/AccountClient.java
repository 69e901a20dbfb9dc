// Stand-in for the Google games service: the account client. Not the real library.
package com.google.android.gms.games;

public interface AccountClient {
	void log(String message);
}
