// Stand-in for the Google sign-in service: a result (anything that carries a Status). Not the real library.
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
