/*
 * Draws a status screen on a SurfaceView from a background GameThread: each frame fills the
 * background and writes the lines of frameText. Coins and premium start from the constructor and
 * change through onPurchased while the drawing thread reads them. For that reason coins is a
 * copy-on-write list and premium is volatile. running is the only stop signal the thread checks.
 */
package com.welrania.wordsmart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welrania.billing.BillingService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game surface. Its GameThread draws a frame while running is true. It keeps the coins and
 * premium flag GameActivity hands it, and as the billing listener takes purchases reported later.
 */
public class GameView extends SurfaceView implements BillingService.Listener {

	/**
	 * Volatile, so a false written on another thread is seen by GameThread's loop at its next
	 * check.
	 */
	public volatile boolean running;

	public boolean timed;

	public boolean timerRunning;

	/** System.nanoTime() when the timer last started. */
	public long timerStart;

	/** Seconds of timed play, not counting the running span. */
	public double elapsedTime;

	public GameThread thread;

	public SurfaceHolder holder;

	public Context context;

	public final List<String> coins;

	public volatile boolean premium;

	private final Paint paint = new Paint();

	public GameView(Context context, List<String> coins, boolean premium) {
		super(context);
		this.context = context;
		// Copying detaches the view from the caller's list, and the copy-on-write type lets frames
		// iterate while onPurchased appends.
		this.coins = new CopyOnWriteArrayList<>(coins);
		this.premium = premium;
		holder = getHolder();
		paint.setColor(Color.WHITE);
		paint.setTextSize(48);
	}

	@Override
	public void onPurchased(String productId) {
		// "premium" only sets the flag. A known coin id is appended each time, so buying the same
		// coin twice lists it twice. Any other id is ignored.
		if (productId.equals("premium")) {
			premium = true;
		} else if (Arrays.asList(App.coinProductIds).contains(productId)) {
			coins.add(productId);
		}
	}

	/**
	 * The text lines of a frame: the coins held, premium, and the elapsed time when timed.
	 */
	public String[] frameText() {
		// Uses the default locale, so 2.34 seconds shows as "Time: 2.3 s". When the game is not
		// timed the third line is empty, but it still takes its slot.
		String time = timed ? String.format("Time: %.1f s", elapsedTime) : "";
		// The coins list prints through List.toString, for example "Coins: [coin_b]".
		return new String[] { "Coins: " + coins, "Premium: " + premium, time };
	}

	public void drawFrame(Canvas canvas) {
		canvas.drawColor(Color.rgb(20, 60, 110));
		String[] lines = frameText();
		for (int i = 0; i < lines.length; i++) {
			// The baselines sit at x 40 and y 80, 144 and 208 for the three lines.
			canvas.drawText(lines[i], 40, 80 + i * 64, paint);
		}
	}

	/**
	 * Draws a frame about every 30 ms while running is true, and ends when it turns false.
	 */
	public class GameThread extends Thread {

		private final SurfaceHolder surfaceHolder;

		private final GameView view;

		public GameThread(SurfaceHolder surfaceHolder, Context context, GameView view) {
			this.surfaceHolder = surfaceHolder;
			this.view = view;
		}

		@Override
		public void run() {
			while (view.running) {
				// lockCanvas returns null while the surface is not ready; that frame is skipped
				// but the loop still sleeps and checks running again.
				Canvas canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					try {
						view.drawFrame(canvas);
					} finally {
						// Unlocking in finally posts the canvas even when drawFrame throws, so the
						// surface never stays locked.
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					// An interrupt ends the thread at once, without waiting for running to become
					// false.
					return;
				}
			}
		}

	}

}
