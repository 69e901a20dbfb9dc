// Stand-in for the Google sign-in service: an OAuth scope, equal by its text. Not the real library.
package com.google.android.gms.common.api;

public final class Scope {
	public final String a;

	public Scope(String text) {
		a = text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Scope && a.equals(((Scope) o).a);
	}

	@Override
	public int hashCode() {
		return a.hashCode();
	}

	@Override
	public String toString() {
		return a;
	}
}
