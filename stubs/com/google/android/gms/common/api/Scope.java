// Stand-in for the Google sign-in service: an OAuth scope, equal by its text. Not the real library.
package com.google.android.gms.common.api;

public final class Scope {
	public final String scopeUri;

	public Scope(String text) {
		scopeUri = text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
	}

	@Override
	public int hashCode() {
		return scopeUri.hashCode();
	}

	@Override
	public String toString() {
		return scopeUri;
	}
}
