/*
 * Turns the sound preference into a flag: only the exact, case-sensitive "On" enables sound, and
 * "Off", null or any other text disables it.
 */
package app.progress;

import android.content.Context;

/**
 * Keeps whether sound is on. The setting is the "sound" preference, "On" or anything else for off.
 */
public class SoundManager {

	public boolean soundOn;

	public SoundManager(Context pContext, String pSetting) {
		soundOn = "On".equals(pSetting);
	}

}
