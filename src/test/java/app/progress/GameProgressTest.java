/*
 * Robolectric tests of GameProgress saving, loading, word lookup and best scores, run against the
 * real App and its preferences. A save writes both a file under external storage and the
 * "gameValues" preference. The tests remove one or the other to check each source. The caps set by
 * withCaps bound which saved entries and scores survive a load, as the trimmed values in
 * assertRestored show.
 */
package app.progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.welrania.billing.BillingService;
import com.welrania.wordsmart.App;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {

	private final App app = (App) RuntimeEnvironment.getApplication();

	@After
	public void resetBilling() {
		BillingService.instance = null;
	}

	private static GameProgress withCaps(int cap) {
		GameProgress progress = new GameProgress();
		progress.cap5 = progress.cap6 = progress.cap7 = progress.cap8 = cap;
		progress.cap9 = progress.cap10 = progress.cap11 = progress.cap12 = cap;
		return progress;
	}

	private GameProgress savedProgress() {
		// The flags passed to saveGame come back from loadGame as the string "true,false,2,true".
		GameProgress progress = withCaps(10);
		progress.bestNormal5 = 7;
		progress.bestAlt12 = 15;
		progress.option3 = true;
		progress.boolsSix[5] = true;
		progress.boolsPairB[0] = true;
		progress.wordBatch2.addAll(Arrays.asList("alpha", "beta"));
		// Only "5|3|x" is restored; the entries with 11 as second field or 4 as first field are
		// dropped, and so is "9|0|A|PB|sun" below.
		progress.wordBatch3.addAll(Arrays.asList("5|3|x", "6|11|y", "4|1|z"));
		progress.wordListL.addAll(Arrays.asList("5|2|A|PB|cat,dog", "9|0|A|PB|sun"));
		progress.saveGame(app, true, false, 2, true);
		return progress;
	}

	private void assertRestored(GameProgress loaded, String settings) {
		assertEquals("true,false,2,true", settings);
		assertEquals(7, loaded.bestNormal5);
		// 15 was saved but 10 comes back, the value of the caps.
		assertEquals(10, loaded.bestAlt12);
		// bestNormal6 was never set before saving, so it loads as -1.
		assertEquals(-1, loaded.bestNormal6);
		assertTrue(loaded.option3);
		assertArrayEquals(new boolean[] {false, false, false, false, false, true}, loaded.boolsSix);
		assertArrayEquals(new boolean[] {true, false}, loaded.boolsPairB);
		assertEquals(Arrays.asList("alpha", "beta"), loaded.wordBatch2);
		assertEquals(Collections.singletonList("5|3|x"), loaded.wordBatch3);
		assertEquals(Collections.singletonList("5|2|A|PB|cat,dog"), loaded.wordListL);
	}

	@Test
	public void saveThenLoadRoundTripsThroughTheFile() {
		// The mounted state makes the save reach the file, which the next lines check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		savedProgress();
		File file = new File(Environment.getExternalStorageDirectory(), "wsmart/game.dat");
		assertTrue(file.exists());
		// With the preference gone, the restored values can only come from the file.
		app.prefs.edit().remove("gameValues").commit();

		GameProgress loaded = withCaps(10);
		assertRestored(loaded, loaded.loadGame(app.prefs));
	}

	@Test
	public void loadFallsBackToThePreference() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		savedProgress();
		// With the file deleted, loading must fall back to the preference.
		new File(Environment.getExternalStorageDirectory(), "wsmart/game.dat").delete();

		GameProgress loaded = withCaps(10);
		assertRestored(loaded, loaded.loadGame(app.prefs));

		// With storage removed the file is not read, and the preference alone still restores
		// everything.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		loaded = withCaps(10);
		assertRestored(loaded, loaded.loadGame(app.prefs));
	}

	@Test
	public void emptySectionsKeepTheListsAndNothingSavedGivesEmpty() {
		// Nothing saved gives "", and a preference that fails to decrypt gives "" as well.
		assertEquals("", new GameProgress().loadGame(app.prefs));
		app.prefs.edit().putString("gameValues", "not a save").commit();
		assertEquals("", new GameProgress().loadGame(app.prefs));

		// This save has empty lists; the load below keeps the entries already present instead of
		// clearing them.
		withCaps(10).saveGame(app, false, true, 0, false);
		GameProgress loaded = withCaps(10);
		loaded.wordBatch2.add("kept");
		loaded.wordListL.add("5|1|A|PB|kept");

		assertEquals("false,true,0,false", loaded.loadGame(app.prefs));
		assertEquals(Collections.singletonList("kept"), loaded.wordBatch2);
		assertEquals(Collections.singletonList("5|1|A|PB|kept"), loaded.wordListL);
	}

	@Test
	public void findWordsTakesEarlierLevelsOfTheSameGroupAndTable() {
		GameProgress progress = new GameProgress();
		progress.wordListL.addAll(Arrays.asList(
				"6|9|A|PB|cat,dog", "7|3|A|PB|same", "7|2|A|PB|sun", "8|1|A|PB|later",
				"6|1|B|PB|group", "6|1|A|PC|table", "6|1|A|B|prefix"));

		// With first field 7, second 3, group 'A' and table 'B', "6|9" (lower first field) and
		// "7|2" (same first field, lower second) count. "7|3", "8|1" and entries with group B,
		// table "PC" or a bare "B" do not.
		assertEquals(Arrays.asList("cat", "dog", "sun"), progress.findWords(7, 3, 'A', 'B'));
	}

	@Test
	public void updateBestKeepsTheHigherScoreOfItsType() {
		GameProgress progress = new GameProgress();
		// A lower score of 2 does not replace 4. Type 'T' writes the Alt field. Lengths 4 and 13
		// change nothing, and bestNormal5 keeps its default of 0.
		progress.updateBest(6, 4, 'N');
		progress.updateBest(6, 2, 'N');
		progress.updateBest(12, 9, 'T');
		progress.updateBest(4, 9, 'N');
		progress.updateBest(13, 9, 'N');

		assertEquals(4, progress.bestNormal6);
		assertEquals(-1, progress.bestAlt6);
		assertEquals(9, progress.bestAlt12);
		assertEquals(-1, progress.bestNormal12);
		assertEquals(0, progress.bestNormal5);
	}

}
