/*
 * Overwrites both dimensions of the given params in place with MATCH_PARENT and leaves all other
 * fields as they were.
 */
package app.progress;

import android.view.ViewGroup;

/**
 * Sizes the game view to fill its parent. No layout rules are added.
 */
public class LayoutUtil {

	public static void adjust(ViewGroup.LayoutParams pParams) {
		pParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
	}

}
