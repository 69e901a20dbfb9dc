/*
 * Constructing it makes the given view focusable and asks for focus, so key events reach the view.
 */
package app.progress;

import com.welrania.wordsmart.GameView;

/**
 * Readies the game view for a new GameThread on each resume: it is made focusable and takes the
 * focus, so key events reach it.
 */
public class GameViewHelper {

	public GameViewHelper(GameView pView) {
		pView.setFocusable(true);
		// Focusable in touch mode is needed too, because requestFocus fails in touch mode for a
		// view that is focusable only outside it.
		pView.setFocusableInTouchMode(true);
		pView.requestFocus();
	}

}
