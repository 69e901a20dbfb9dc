/*
 * Robolectric tests of GameActivity's Google sign-in: the "signin" and "check" commands, results
 * for request code 9001, silent sign-in on resume controlled by the "autologin" preference,
 * sign-out, and message logging. signInScreen fills the Storage singleton with an account and the
 * client's options, as a completed sign-in would, and returns the matching result intent.
 */
package com.welrania.wordsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AccountClientImpl;
import com.welrania.billing.BillingService;

import app.progress.GameProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private App app;

	@Before
	public void setUp() {
		app = (App) RuntimeEnvironment.getApplication();
		GameActivity.signedIn = false;
		GameActivity.accountClient = null;
		GameActivity.gamesClient = null;
		SignInHelper.signOut(app);
	}

	@After
	public void reset() {
		BillingService.instance = null;
	}

	private GoogleSignInAccount account() {
		// The expiry is one hour (3600 s) after now, in epoch seconds.
		return new GoogleSignInAccount("player@example.com", System.currentTimeMillis() / 1000L + 3600);
	}

	/** Plays the sign-in screen: a person signs in, so the store holds the account. */
	private Intent signInScreen(GameActivity game) {
		Storage store = Storage.getInstance(game);
		store.account = account();
		// The store also gets the options of the activity's sign-in client, next to the account.
		store.options = GameActivity.signInClient.options;
		return new Intent().putExtra("googleSignInAccount", store.account);
	}

	private boolean autologin() {
		return app.prefs.getBoolean("autologin", false);
	}

	@Test
	public void signinCommandStartsTheSignInScreen() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		game.handleCommand("signin");

		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		// Request code 9001 and the GOOGLE_SIGN_IN action are checked; signInPending is set, but
		// autologin stays false until a result arrives.
		assertEquals(9001, started.requestCode);
		assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
		assertTrue(GameActivity.signInPending);
		assertFalse(autologin());
	}

	@Test
	public void signInResultSignsIn() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.handleCommand("signin");

		// An OK result with the account signs in, saves autologin as true, creates both clients
		// and shows the signed-in toast.
		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));

		assertTrue(GameActivity.signedIn);
		assertTrue(autologin());
		assertNotNull(GameActivity.accountClient);
		assertNotNull(GameActivity.gamesClient);
		assertEquals("You are signed in to Google", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInResultToastsOnlyWithoutAutologin() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// With autologin already true, the same result signs in without any toast.
		app.prefs.edit().putBoolean("autologin", true).commit();

		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));

		assertTrue(GameActivity.signedIn);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void failedSignInResultsClearTheState() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Three failure shapes are tried: a status extra, an empty intent and a null intent.
		Intent[] failures = {
			new Intent().putExtra("googleSignInStatus", new Status(12501, "cancelled")),
			new Intent(),
			null
		};
		for (Intent failure : failures) {
			// Each round first signs in, so that the clearing done by the failure can be seen.
			game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));
			assertTrue(GameActivity.signedIn);

			game.onActivityResult(9001, Activity.RESULT_CANCELED, failure);

			assertFalse(GameActivity.signedIn);
			assertFalse(autologin());
			assertNull(GameActivity.accountClient);
			assertNull(GameActivity.gamesClient);
		}
	}

	@Test
	public void otherRequestCodesAreIgnored() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));

		// An unknown request code changes nothing, even with null data.
		game.onActivityResult(42, Activity.RESULT_CANCELED, null);

		assertTrue(GameActivity.signedIn);
		assertNotNull(GameActivity.accountClient);
	}

	@Test
	public void resumeWithAutologinReusesTheStoredAccount() {
		// autologin is set before create, so the resume below signs in silently with the stored
		// account and shows no toast.
		app.prefs.edit().putBoolean("autologin", true).commit();
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		// Called only to fill the store; the returned intent is not needed.
		signInScreen(controller.get());

		controller.start().resume();

		assertTrue(GameActivity.signedIn);
		assertNotNull(GameActivity.accountClient);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void resumeWithAutologinAndNoAccountClearsTheState() {
		app.prefs.edit().putBoolean("autologin", true).commit();

		// setUp signed the store out, so the silent sign-in on resume fails, which clears the
		// state and resets autologin.
		Robolectric.buildActivity(GameActivity.class).setup();

		assertFalse(GameActivity.signedIn);
		assertFalse(autologin());
	}

	@Test
	public void resumeWithoutAutologinTriesNothing() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		signInScreen(controller.get());

		controller.start().resume();

		// Without autologin, resume attempts no sign-in even though an account is stored.
		assertNull(GameActivity.accountClient);
	}

	@Test
	public void checkWithNoAccountClearsTheState() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));
		// The store is emptied behind the activity's back; "check" finds no account and clears the
		// state.
		SignInHelper.signOut(game);

		game.handleCommand("check");

		assertFalse(GameActivity.signedIn);
		assertNull(GameActivity.accountClient);
		assertFalse(autologin());
	}

	@Test
	public void signOutEmptiesTheStoreAndClearsTheState() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));

		game.signOut();

		assertNull(Storage.getInstance(game).account);
		assertFalse(GameActivity.signedIn);
		assertNull(GameActivity.accountClient);
		assertFalse(autologin());
	}

	@Test
	public void logMessageSendsOnlyWhenSignedIn() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.onActivityResult(9001, Activity.RESULT_OK, signInScreen(game));
		// The cast to the implementation gives access to the messages it recorded.
		AccountClientImpl accountClient = (AccountClientImpl) GameActivity.accountClient;

		GameProgress.logMessage(game, R.string.signin_other_error);
		// With the flag false the second call sends nothing, so exactly one message is recorded.
		GameActivity.signedIn = false;
		GameProgress.logMessage(game, R.string.signin_other_error);

		assertEquals(1, accountClient.messages.size());
		assertEquals(game.getString(R.string.signin_other_error), accountClient.messages.get(0));
	}

}
