/*
 * Appends the detail to the given builder, which therefore changes, and logs the joined text at
 * error level under the tag.
 */
package logging;

import android.util.Log;

/**
 * Writes a message and its detail to the Android log under a tag.
 */
public class LogHelper {

	public static void log(StringBuilder pMessage, String pDetail, String pTag) {
		Log.e(pTag, pMessage.append(pDetail).toString());
	}

}
