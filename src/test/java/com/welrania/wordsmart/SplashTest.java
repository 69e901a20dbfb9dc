/*
 * Checks that the splash shows one content view with ads off, and that after 2500 ms of
 * main-looper time it starts GameActivity and finishes itself.
 */
package com.welrania.wordsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.welrania.billing.BillingService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@After
	public void resetBilling() {
		BillingService.instance = null;
	}

	@Test
	public void splashShowsItsLayoutThenStartsTheGameAfter2500ms() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		assertFalse(Splash.adsEnabled);

		// At 2400 ms nothing has started; the further 100 ms reach exactly 2500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

}
