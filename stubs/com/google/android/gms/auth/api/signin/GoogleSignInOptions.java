// Stand-in for the Google sign-in service: the sign-in options. Not the real library.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions implements Parcelable {
	public static final Scope m = new Scope("profile");
	public static final Scope n = new Scope("openid");
	public static final Scope o = new Scope("https://www.googleapis.com/auth/drive.appdata");
	public static final Scope p = new Scope("https://www.googleapis.com/auth/games_lite");
	public static final GoogleSignInOptions r = new GoogleSignInOptions(3, new ArrayList<>(List.of(p)), null,
			false, false, false, null, null, new HashMap<>(), null);

	public final int b;
	public final ArrayList<Scope> c;
	public final Account d;
	public final boolean e, f, g;
	public final String h, i;
	public final ArrayList<GoogleSignInOptionsExtensionParcelable> j;
	public final String k;

	public GoogleSignInOptions(int version, ArrayList<Scope> c, Account d, boolean e, boolean f, boolean g,
			String h, String i, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String k) {
		this.b = version;
		this.c = new ArrayList<>(c);
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
		this.k = k;
	}

	public ArrayList<Scope> t() {
		return new ArrayList<>(c);
	}

	public static Map<Integer, GoogleSignInOptionsExtensionParcelable> v(List<GoogleSignInOptionsExtensionParcelable> j) {
		Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
		if (j != null) {
			for (GoogleSignInOptionsExtensionParcelable ext : j) {
				map.put(ext.a, ext);
			}
		}
		return map;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(b);
		out.writeInt(c.size());
		for (Scope s : c) {
			out.writeString(s.a);
		}
		out.writeInt(d == null ? 0 : 1);
		if (d != null) {
			d.writeToParcel(out, flags);
		}
		out.writeInt(e ? 1 : 0);
		out.writeInt(f ? 1 : 0);
		out.writeInt(g ? 1 : 0);
		out.writeString(h);
		out.writeString(i);
		out.writeInt(j.size());
		for (GoogleSignInOptionsExtensionParcelable ext : j) {
			out.writeInt(ext.a);
		}
		out.writeString(k);
	}

	public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
		@Override
		public GoogleSignInOptions createFromParcel(Parcel in) {
			int version = in.readInt();
			ArrayList<Scope> scopes = new ArrayList<>();
			for (int n = in.readInt(); n > 0; n--) {
				scopes.add(new Scope(in.readString()));
			}
			Account account = in.readInt() != 0 ? Account.CREATOR.createFromParcel(in) : null;
			boolean e = in.readInt() != 0, f = in.readInt() != 0, g = in.readInt() != 0;
			String h = in.readString(), i = in.readString();
			List<GoogleSignInOptionsExtensionParcelable> exts = new ArrayList<>();
			for (int n = in.readInt(); n > 0; n--) {
				exts.add(new GoogleSignInOptionsExtensionParcelable(in.readInt()));
			}
			return new GoogleSignInOptions(version, scopes, account, e, f, g, h, i, v(exts), in.readString());
		}

		@Override
		public GoogleSignInOptions[] newArray(int size) {
			return new GoogleSignInOptions[size];
		}
	};
}
