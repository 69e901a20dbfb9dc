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

/**
 * Built only through this public constructor, with no Builder like the real class has, and without
 * equals, so equal option sets compare by identity here.
 */
public final class GoogleSignInOptions implements Parcelable {
	public static final Scope SCOPE_PROFILE = new Scope("profile");
	public static final Scope SCOPE_OPENID = new Scope("openid");
	public static final Scope SCOPE_DRIVE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
	public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(List.of(SCOPE_GAMES_LITE)), null,
			false, false, false, null, null, new HashMap<>(), null);

	public final int version;
	public final ArrayList<Scope> scopes;
	public final Account account;
	public final boolean idTokenRequested, forceCodeForRefreshToken, serverAuthCodeRequested;
	public final String serverClientId, hostedDomain;
	public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
	public final String logSessionId;

	public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
			boolean forceCodeForRefreshToken, boolean serverAuthCodeRequested, String serverClientId, String hostedDomain,
			Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
		this.version = version;
		this.scopes = new ArrayList<>(scopes);
		this.account = account;
		this.idTokenRequested = idTokenRequested;
		this.forceCodeForRefreshToken = forceCodeForRefreshToken;
		this.serverAuthCodeRequested = serverAuthCodeRequested;
		this.serverClientId = serverClientId;
		this.hostedDomain = hostedDomain;
		this.extensions = extensions == null ? new ArrayList<>() : new ArrayList<>(extensions.values());
		this.logSessionId = logSessionId;
	}

	public ArrayList<Scope> getScopes() {
		return new ArrayList<>(scopes);
	}

	public static Map<Integer, GoogleSignInOptionsExtensionParcelable> toExtensionMap(List<GoogleSignInOptionsExtensionParcelable> extensions) {
		Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
		if (extensions != null) {
			for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
				map.put(extension.type, extension);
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
		// Writes plain fields in a fixed order and only each extension's type, whereas the real
		// class uses the SafeParcelable field layout, so these parcels don't match real ones.
		out.writeInt(version);
		out.writeInt(scopes.size());
		for (Scope scope : scopes) {
			out.writeString(scope.getScopeUri());
		}
		out.writeInt(account == null ? 0 : 1);
		if (account != null) {
			account.writeToParcel(out, flags);
		}
		out.writeInt(idTokenRequested ? 1 : 0);
		out.writeInt(forceCodeForRefreshToken ? 1 : 0);
		out.writeInt(serverAuthCodeRequested ? 1 : 0);
		out.writeString(serverClientId);
		out.writeString(hostedDomain);
		out.writeInt(extensions.size());
		for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
			out.writeInt(extension.type);
		}
		out.writeString(logSessionId);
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
			boolean idTokenRequested = in.readInt() != 0, forceCodeForRefreshToken = in.readInt() != 0,
					serverAuthCodeRequested = in.readInt() != 0;
			String serverClientId = in.readString(), hostedDomain = in.readString();
			List<GoogleSignInOptionsExtensionParcelable> extensions = new ArrayList<>();
			for (int n = in.readInt(); n > 0; n--) {
				extensions.add(new GoogleSignInOptionsExtensionParcelable(in.readInt()));
			}
			return new GoogleSignInOptions(version, scopes, account, idTokenRequested, forceCodeForRefreshToken,
					serverAuthCodeRequested, serverClientId, hostedDomain, toExtensionMap(extensions), in.readString());
		}

		@Override
		public GoogleSignInOptions[] newArray(int size) {
			return new GoogleSignInOptions[size];
		}
	};
}
