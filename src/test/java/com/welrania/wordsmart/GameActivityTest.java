/*
 * Robolectric tests of GameActivity with the App's billing service: product details and layout on
 * first start, purchases made before or after the screen exists, the game thread and timer across
 * pause and resume, and the back key. billing() reaches the service through the App, so purchases
 * can be made on its client before any activity is built.
 */
package com.welrania.wordsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.gms.common.api.Scope;
import com.welrania.billing.BillingService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@After
	public void reset() {
		BillingService.instance = null;
	}

	private BillingService billing() {
		return ((App) RuntimeEnvironment.getApplication()).billing.service;
	}

	@Test
	public void unpaidGameScreenAsksDetailsAndJoinsItsParts() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		BillingService billing = billing();

		// Starting the screen requests details for every product id, and the reply fills the map
		// with exactly those keys.
		assertEquals(new HashSet<>(Arrays.asList(App.productIds)), billing.skuDetails.keySet());
		assertEquals("inapp", billing.skuDetails.get("coin_a").type);
		assertFalse(game.app.premium);
		assertTrue(game.gameView.coins.isEmpty());
		// The game view is the layout's first child and the banner ad its second.
		assertSame(game.gameView, game.layout.getChildAt(0));
		assertSame(GameActivity.bannerAd, game.layout.getChildAt(1));
		assertSame(game.gameView, billing.listener);
		assertTrue(GameActivity.signInClient.options.scopes.contains(new Scope("https://www.googleapis.com/auth/games")));
	}

	@Test
	public void purchasesMadeBeforeTheScreenAreSettled() {
		// Purchases made before the activity are settled at startup: premium sets both flags, and
		// coin_b is added to the view's coins and consumed, so it is no longer held. premium stays
		// owned.
		billing().billingClient.purchase("premium");
		billing().billingClient.purchase("coin_b");

		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		assertTrue(game.app.premium);
		assertTrue(game.gameView.premium);
		assertEquals(Collections.singletonList("coin_b"), game.gameView.coins);
		assertFalse(billing().isPurchased("coin_b"));
		assertTrue(billing().isOwned("premium"));
	}

	@Test
	public void laterPurchasesReachTheGameView() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		// Purchases made after startup reach the view through its role as billing listener.
		billing().billingClient.purchase("coin_c");
		billing().billingClient.purchase("premium");

		assertEquals(Collections.singletonList("coin_c"), game.gameView.coins);
		assertTrue(game.gameView.premium);
		assertFalse(billing().isOwned("coin_c"));
	}

	@Test
	public void pauseStopsTheThreadAndCountsOnlyRunningTime() {
		// Only create runs here, so that timed can be set before resume starts the timer.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		GameView view = controller.get().gameView;
		view.timed = true;
		controller.start().resume();
		GameView.GameThread first = view.thread;
		assertTrue(first.isAlive());

		// Moving timerStart back by 2 s gives the pause a running span of at least 2 s, so
		// elapsedTime ends up between 2 and 3.
		view.timerStart -= 2_000_000_000L;
		controller.pause();
		assertFalse(first.isAlive());
		assertFalse(view.timerRunning);
		assertTrue(view.elapsedTime >= 2.0 && view.elapsedTime < 3.0);

		double afterFirstSpan = view.elapsedTime;
		long beforeResume = System.nanoTime();
		controller.resume();
		// Resume must start a new thread, because a finished Thread cannot be started again.
		assertNotSame(first, view.thread);
		assertTrue(view.thread.isAlive());
		// The timer restarts at resume, so the paused interval is not counted and the second span
		// adds under 1 s.
		assertTrue(view.timerStart >= beforeResume);
		controller.pause();
		assertTrue(view.elapsedTime - afterFirstSpan < 1.0);
	}

	@Test
	public void backFinishesTheActivity() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		// The view returns false for back, so the key reaches the activity, which finishes on the
		// down and up pair.
		assertFalse(game.gameView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertTrue(game.isFinishing());
	}

}
