/*
 * Shows the splash layout in full screen and sets the static adsEnabled by comparing the current
 * time with a fixed parsed date. It loads its own interstitial, which loads a new request after
 * each close, and after 2500 ms it starts GameActivity and finishes. On each focus change it
 * reopens the preferences store into App.prefs and runs a package-info lookup on a background
 * thread.
 */
package com.welrania.wordsmart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Splash extends Activity {

	public static boolean adsEnabled;
	public static int launchCount;
	public static InterstitialAd interstitialAd;
	public static int loadCount;
	public static boolean launched;
	
	public App app;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	app = (App) getApplicationContext();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Make full screen

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        // The window feature and the full-screen flags are set before super.onCreate and before
        // setContentView is called.
        super.onCreate(savedInstanceState);

        // These statics are reset on every creation of the splash screen.
        loadCount = 0;
        launched = false;
        
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        try
        {
            
        	Date date = sdf.parse("01/12/2015");
        	
        	// adsEnabled becomes false once now is after the parsed date, and true before it. If
        	// parsing fails, the field keeps its previous value, which for an untouched static
        	// boolean is false.
        	if ( ( new Date() ).after(date) )
        	{
        		
        		adsEnabled = false;
        		
        	}

        	else
        		
        	{
        		
        		adsEnabled = true;
        		
        	}

        }

        catch (ParseException e)
        {
            e.printStackTrace();
        }

    	String interstitialAdUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        setContentView(R.layout.splashscreen);
        
        final Handler handler = new Handler();

        // The Handler belongs to the main thread, so after 2500 ms the Runnable runs there.
        // Calling finish() means pressing Back in GameActivity does not return to the splash
        // screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Start Game
                Intent intent = new Intent(Splash.this, GameActivity.class);

                Splash.this.startActivity(intent);
                Splash.this.finish();

            }
	
        }, 2500);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){

    	super.onWindowFocusChanged(hasFocus);

    	// This runs on every focus change, both gaining and losing focus, and it replaces
    	// App.prefs each time.
    	app.prefs = this.getSharedPreferences("WSPreferences", MODE_PRIVATE);

    	Thread t = new Thread(
    			
    		new Runnable() {

    			@Override
    			public void run() {
    				
    		        try {
    					Splash.this.getPackageManager().getPackageInfo(Splash.this.getPackageName(), 0);
    				} catch (PackageManager.NameNotFoundException e) {
    					e.printStackTrace();
    				}

    			}
    				
    		}

    	);

    	t.start();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    
}
