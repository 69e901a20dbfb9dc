/*
 * At process start, this Application opens the "WSPreferences" store and loads the saved game and
 * every word-list and CSV asset into one shared GameProgress. It then builds the sound manager,
 * the billing holder and an interstitial ad that loads a fresh request each time it is closed.
 * Activities get at this state by casting getApplicationContext() to App, and then read or write
 * prefs, billing, premium and dataLoader. The asset loading sits behind dataLoader.loaded, so it
 * runs only while that flag is false, and the flag is set to true after the block whatever
 * happened inside it.
 */
package com.welrania.wordsmart;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrania.billing.BillingService;

import app.progress.GameProgress;
import app.progress.SoundManager;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class App extends Application {

	/**
	 * These are all the in-app product ids passed to BillingService. The three coin ids also
	 * appear in coinProductIds, which is passed separately as the fourth constructor argument.
	 */
	public static final String[] productIds = {
		"premium", "noads", "coin_a", "coin_b", "coin_c"
	};

	public static final String[] coinProductIds = {
		"coin_a", "coin_b", "coin_c"
	};

	/**
	 * onCreate assigns this, and Splash.onWindowFocusChanged reassigns it. GameActivity keeps its
	 * "autologin" flag here and writes it with commit().
	 */
	public SharedPreferences prefs;
    public InterstitialAd interstitialAd;

    /**
     * GameActivity.onCreate sets this from the billing service's isOwned("premium") and passes it
     * on to the GameView constructor.
     */
    public boolean premium = false;
    
    /**
     * The field initializer creates this before onCreate runs. onCreate must fill in assets and
     * versionCode before any load call, because every loadWordList and loadCsv call reads
     * dataLoader.assets.
     */
    public GameProgress dataLoader = new GameProgress();
    
    public SoundManager soundManager = null;
    
    public BillingHolder billing;
    
	@Override
	public void onCreate() {
		
		super.onCreate();
		
		PackageInfo packageInfo = null;
		
		// Splash.onWindowFocusChanged opens the same file name with MODE_PRIVATE, so both
		// read one preferences store.
		prefs = getSharedPreferences("WSPreferences", MODE_PRIVATE);
		AssetManager mgr = getAssets();
		
		try
		{
			// With flags 0, this returns the package info of the installed app, and its
			// versionCode is copied onto dataLoader below.
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		int versionCode = packageInfo.versionCode;
		dataLoader.assets = mgr;
		dataLoader.versionCode = versionCode;

		if (!dataLoader.loaded)
		{
			// The saved game is read from the same preferences store that onCreate opened just
			// above, before any asset list is filled.
			dataLoader.savedGame = dataLoader.loadGame(prefs);

			// Each call fills one list from one asset file. The (ArrayList) casts hand the typed
			// fields over as raw lists.
			dataLoader.loadWordList(dataLoader.assets, "games.txt", (ArrayList) dataLoader.games);
			dataLoader.loadWordList(dataLoader.assets, "3.txt", (ArrayList) dataLoader.words3);
			dataLoader.loadWordList(dataLoader.assets, "4.txt", (ArrayList) dataLoader.words4);
			dataLoader.loadWordList(dataLoader.assets, "5.txt", (ArrayList) dataLoader.words5);
			dataLoader.loadWordList(dataLoader.assets, "6.txt", (ArrayList) dataLoader.words6);
			dataLoader.loadWordList(dataLoader.assets, "7.txt", (ArrayList) dataLoader.words7);
			dataLoader.loadWordList(dataLoader.assets, "8.txt", (ArrayList) dataLoader.words8);
			dataLoader.loadWordList(dataLoader.assets, "9.txt", (ArrayList) dataLoader.words9);
			dataLoader.loadWordList(dataLoader.assets, "10.txt", (ArrayList) dataLoader.words10);
			dataLoader.loadWordList(dataLoader.assets, "11.txt", (ArrayList) dataLoader.words11);
			dataLoader.loadWordList(dataLoader.assets, "12.txt", (ArrayList) dataLoader.words12);

			// Each loadCsv call gets one asset and ten lists, numbered 0 to 9 in argument order.
			// The five calls fill fifty lists in all.
			dataLoader.loadCsv(dataLoader.assets, "enc_categories.filtered.csv",
					(ArrayList) dataLoader.filteredCategories0, (ArrayList) dataLoader.filteredCategories1,
					(ArrayList) dataLoader.filteredCategories2, (ArrayList) dataLoader.filteredCategories3,
					(ArrayList) dataLoader.filteredCategories4, (ArrayList) dataLoader.filteredCategories5,
					(ArrayList) dataLoader.filteredCategories6, (ArrayList) dataLoader.filteredCategories7,
					(ArrayList) dataLoader.filteredCategories8, (ArrayList) dataLoader.filteredCategories9);
			dataLoader.loadCsv(dataLoader.assets, "enc_categories.advanced.csv",
					(ArrayList) dataLoader.advancedCategories0, (ArrayList) dataLoader.advancedCategories1,
					(ArrayList) dataLoader.advancedCategories2, (ArrayList) dataLoader.advancedCategories3,
					(ArrayList) dataLoader.advancedCategories4, (ArrayList) dataLoader.advancedCategories5,
					(ArrayList) dataLoader.advancedCategories6, (ArrayList) dataLoader.advancedCategories7,
					(ArrayList) dataLoader.advancedCategories8, (ArrayList) dataLoader.advancedCategories9);
			dataLoader.loadCsv(dataLoader.assets, "enc_antonyms.normal.csv",
					(ArrayList) dataLoader.normalAntonyms0, (ArrayList) dataLoader.normalAntonyms1,
					(ArrayList) dataLoader.normalAntonyms2, (ArrayList) dataLoader.normalAntonyms3,
					(ArrayList) dataLoader.normalAntonyms4, (ArrayList) dataLoader.normalAntonyms5,
					(ArrayList) dataLoader.normalAntonyms6, (ArrayList) dataLoader.normalAntonyms7,
					(ArrayList) dataLoader.normalAntonyms8, (ArrayList) dataLoader.normalAntonyms9);
			dataLoader.loadCsv(dataLoader.assets, "enc_antonyms.advanced.csv",
					(ArrayList) dataLoader.advancedAntonyms0, (ArrayList) dataLoader.advancedAntonyms1,
					(ArrayList) dataLoader.advancedAntonyms2, (ArrayList) dataLoader.advancedAntonyms3,
					(ArrayList) dataLoader.advancedAntonyms4, (ArrayList) dataLoader.advancedAntonyms5,
					(ArrayList) dataLoader.advancedAntonyms6, (ArrayList) dataLoader.advancedAntonyms7,
					(ArrayList) dataLoader.advancedAntonyms8, (ArrayList) dataLoader.advancedAntonyms9);
			dataLoader.loadCsv(dataLoader.assets, "enc_homophones.csv",
					(ArrayList) dataLoader.homophones0, (ArrayList) dataLoader.homophones1,
					(ArrayList) dataLoader.homophones2, (ArrayList) dataLoader.homophones3,
					(ArrayList) dataLoader.homophones4, (ArrayList) dataLoader.homophones5,
					(ArrayList) dataLoader.homophones6, (ArrayList) dataLoader.homophones7,
					(ArrayList) dataLoader.homophones8, (ArrayList) dataLoader.homophones9);

			// each game entry is "number|name"; the limits are the same for every entry
			for (int i = 0; i < dataLoader.games.size(); i++)
			{
				// Each entry is split on "|". The first token only goes through parseInt, so a
				// non-numeric first field throws NumberFormatException out of onCreate. The second
				// token is read and dropped. An entry with too few tokens makes nextToken throw
				// NoSuchElementException.
				StringTokenizer tokenizer = new StringTokenizer(dataLoader.games.get(i), "|");
				Integer.parseInt(tokenizer.nextToken());
				tokenizer.nextToken();
				dataLoader.timeLimit1 = 15;
				dataLoader.timeLimit2 = 20;
				dataLoader.timeLimit3 = 25;
				dataLoader.timeLimit4 = 30;
				dataLoader.timeLimit5 = 30;
				dataLoader.timeLimit6 = 30;
				dataLoader.timeLimit7 = 35;
				dataLoader.timeLimit8 = 40;
			}
		}

		// This is set outside the if, so a later onCreate that uses the same GameProgress skips
		// all of the loading above.
		dataLoader.loaded = true;

    	// The stored "sound" preference is passed in, and "On" is used when the key has never been
    	// written.
    	soundManager = new SoundManager(this, prefs.getString( "sound", "On"));

    	billing = new BillingHolder();

    	String interstitialAdUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();

        // This is the first load, made at startup. Later loads come only from
        // requestNewInterstitial after the ad is closed.
        interstitialAd.loadAd(adRequest);
        // Each time the listener's onAdClosed() fires, a new request is built and loaded into the
        // same interstitialAd object.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
		
	}

    /**
     * Each call builds a new AdRequest and loads it into the one interstitialAd object. The only
     * caller is onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

	@Override
	public void onLowMemory() {
		
		super.onLowMemory();
		
	}
	
	/**
	 * Gives access to the process-wide BillingService.instance. Every holder shares the one
	 * service, which the first holder creates with this App as its context.
	 */
	public class BillingHolder {

		public final BillingService service;
		
		public BillingHolder() {
						
			// This is double-checked locking. The outer check skips the lock once an instance
			// exists, and the inner check, made under the class lock, stops two threads from both
			// constructing one.
			if (BillingService.instance == null) {
				synchronized (BillingService.class) {
					if (BillingService.instance == null) {
						BillingService.instance = new BillingService(App.this, productIds, null, coinProductIds);
					}
				}
			}
			// service is whichever instance is in place now, which may have been created by an
			// earlier holder.
			service = BillingService.instance;
		}

	}
	
}
