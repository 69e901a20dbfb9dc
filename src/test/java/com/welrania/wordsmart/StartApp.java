/*
 * Drives the app end to end and prints each stage. It resolves the launcher intent to its
 * activity, builds the splash, and advances the main looper 2.5 s to get the intent the splash
 * starts. It then builds GameActivity from that intent, lets its thread draw, pauses it, and
 * prints the loaded data and state. Each step uses the result of the one before, so the order
 * cannot change.
 */
package com.welrania.wordsmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: runs the app as a phone's launcher does and prints what each screen shows. Not a
 * test (the default test run leaves it out): mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// which would end this run with a NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("Launcher starts " + launch.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		View splashRoot = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		// Assumes the root's background is a ColorDrawable; %08X prints its ARGB value, for
		// example opaque black as FF000000.
		System.out.printf("Splash screen: %s filled with colour #%08X%n", splashRoot.getClass().getSimpleName(),
				((ColorDrawable) splashRoot.getBackground()).getColor());
		System.out.println("  ads enabled: " + Splash.adsEnabled);

		// 2500 ms is the splash delay, so by now the next activity has been requested.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("After 2.5 s the splash " + (splash.isFinishing() ? "finished" : "stayed")
				+ " and started " + next.getComponent().getClassName());

		// Building from the splash's intent gives the game screen the same extras a real launch
		// would.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, next).setup();
		GameActivity game = controller.get();
		// The short sleep gives the game thread time to start before its state is printed.
		Thread.sleep(200);
		System.out.println("Game screen: " + game.layout.getChildCount() + " views (game view and banner); game thread "
				+ (game.gameView.thread.isAlive() ? "running" : "stopped"));
		for (String line : game.gameView.frameText()) {
			// The time line is empty when play is not timed and is skipped.
			if (!line.isEmpty()) {
				System.out.println("  " + line);
			}
		}
		controller.pause();
		System.out.println("Paused: game thread " + (game.gameView.thread.isAlive() ? "running" : "stopped"));

		app = game.app;
		// The word-list sizes print in order from 3 to 12 letters, separated by slashes.
		System.out.println("Loaded: version " + app.dataLoader.versionCode + ", " + app.dataLoader.games.size() + " games, words "
				+ app.dataLoader.words3.size() + "/" + app.dataLoader.words4.size() + "/" + app.dataLoader.words5.size() + "/"
				+ app.dataLoader.words6.size() + "/" + app.dataLoader.words7.size() + "/" + app.dataLoader.words8.size() + "/"
				+ app.dataLoader.words9.size() + "/" + app.dataLoader.words10.size() + "/" + app.dataLoader.words11.size() + "/"
				+ app.dataLoader.words12.size() + " (3 to 12 letters), categories " + app.dataLoader.filteredCategories0.size()
				+ ", time limits " + app.dataLoader.timeLimit1 + " to " + app.dataLoader.timeLimit8 + " s");
		System.out.println("  sound on: " + app.soundManager.soundOn + ", premium: " + app.premium + ", coins: "
				+ game.gameView.coins + ", signed in: " + GameActivity.signedIn);
	}

}
