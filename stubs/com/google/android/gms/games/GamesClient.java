// Stand-in for the Google games service: the games client. Not the real library.
package com.google.android.gms.games;

public interface GamesClient {
}
