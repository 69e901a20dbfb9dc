/*
 * Checks what App.onCreate leaves in place under Robolectric: the lists, time limits and settings
 * its GameProgress loader reads, the saved game string and the sound flag. The second test runs
 * onCreate again after saving and setting the sound preference, to show both are read at startup.
 * The third shows that a missing word list or an unloadable CSV returns false, leaves the target
 * empty and logs under "GameFiles".
 */
package com.welrania.wordsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.welrania.billing.BillingService;

import app.progress.GameProgress;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

	@After
	public void resetBilling() {
		BillingService.instance = null;
	}

	@Test
	public void startupLoadsTheListsAndSettings() {
		App app = (App) RuntimeEnvironment.getApplication();
		GameProgress loader = app.dataLoader;

		assertEquals(1, loader.versionCode);
		assertEquals(Arrays.asList("1|Anagrams", "2|Categories", "3|Antonyms", "4|Homophones"), loader.games);
		assertEquals(Arrays.asList("cat", "dog", "sun"), loader.words3);
		assertEquals(3, loader.words12.size());
		assertEquals(15, loader.timeLimit1);
		assertEquals(40, loader.timeLimit8);
		assertTrue(loader.filteredCategories0.isEmpty());
		assertTrue(loader.homophones9.isEmpty());
		assertEquals("", loader.savedGame);
		assertTrue(app.soundManager.soundOn);
	}

	@Test
	public void startupReadsTheSavedGameAndTheSoundSetting() {
		App app = (App) RuntimeEnvironment.getApplication();
		app.dataLoader.saveGame(app, true, false, 2, true);
		app.prefs.edit().putString("sound", "Off").commit();

		// A fresh loader makes the assertions see what this onCreate loads rather than state from
		// the first startup.
		app.dataLoader = new GameProgress();
		app.onCreate();

		assertEquals("true,false,2,true", app.dataLoader.savedGame);
		assertFalse(app.soundManager.soundOn);
	}

	@Test
	public void missingAssetsLoadNothing() {
		GameProgress loader = ((App) RuntimeEnvironment.getApplication()).dataLoader;
		ArrayList<String> list = new ArrayList<>();

		assertFalse(loader.loadWordList(loader.assets, "missing.txt", list));
		assertTrue(ShadowLog.getLogsForTag("GameFiles").get(0).msg.startsWith("File not found: "));
		// The same list is passed as all ten targets, so anything added to any of them would show
		// in the check below.
		assertFalse(loader.loadCsv(loader.assets, "enc_homophones.csv", list, list, list, list, list, list, list, list, list, list));
		assertTrue(list.isEmpty());
	}

}
