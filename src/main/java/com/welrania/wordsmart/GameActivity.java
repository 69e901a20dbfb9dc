package com.welrania.wordsmart;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.b_2;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.h_2;
import com.welrania.billing.BillingService;

import app.progress.CommandHandler;
import app.progress.GameViewHelper;
import app.progress.LayoutUtil;
import app.progress.SaveCrypto;
import app.progress.SilentSignInListener;

import i1.f_2;
import i1.i_2;
import i1.n_2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

import l2.k_2;

import o1.l_2;
import o1.m_2;

import purchases.PurchaseConsumer;
import purchases.SkuDetailsHandler;

import q2.g_2;

import u0.c_2;
import u0.d_2;

import z1.e_2;

/**
 * Hosts GameView and a banner, settles purchased coins at start, and drives Google sign-in through
 * handleCommand and the lifecycle callbacks.
 */
public class GameActivity extends Activity implements CommandHandler {

	public GameView gameView = null;
	
	public RelativeLayout layout;

	public App app;

	public static boolean signInPending;
	
    public static com.google.android.gms.auth.api.signin.a_2 signInClient;
	
	public static e_2 gamesClient;
	
	public static z1.a_2 accountClient;
	
	public static boolean gameRunning;
	
	public static boolean signedIn;
	
	public static u0.e_2 bannerAd;
	
	public static c_2 adRequest;
	
	@Override
	public void handleCommand( String command )
	{
		
		if ( command.equalsIgnoreCase( "signin" ) )
		{
			
			// A new sign-in starts only when a client exists and sign-in is incomplete: no stored
			// account, or either games client missing.
			if ( ( signInClient != null  ) && ( !isSignedIn() || accountClient == null || gamesClient == null ) )
			{
				// Clears the stale account and client fields before the sign-in screen opens.
				signOut();
				
				com.google.android.gms.auth.api.signin.a_2 client = signInClient;
				
				Context applicationContext = client.a;
				
				Intent intent;
				
				// the sign-in intent depends on the available sign-in implementation
				switch ( b_2.a[client.e() - 1] )
				{
					case 1:
					{
						GoogleSignInOptions options = client.c;
						f_2.a.a("getFallbackSignInIntent()");
						intent = f_2.a(applicationContext, options);
						intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
						break;
					}
					case 2:
						intent = f_2.a(applicationContext, client.c);
						break;
					default:
					{
						GoogleSignInOptions options = client.c;
						f_2.a.a("getNoImplementationSignInIntent()");
						intent = f_2.a(applicationContext, options);
						intent.setAction("com.google.android.gms.auth.NO_IMPL");
						break;
					}
				}
				
				// 9001 is the request code onActivityResult checks. Both must change together.
				startActivityForResult(intent, 9001);
				
				// Tells onResume, which runs after the result comes back, to skip silent sign-in.
				signInPending = true;
			}
			
			// Records the state at this moment, normally false. onSignedIn writes true once the
			// result arrives.
			signedIn = isSignedIn();

			SharedPreferences.Editor editor = app.prefs.edit();
			
			editor.putBoolean("autologin", signedIn);
			
			editor.commit();
			
		}
		
		else if ( command.equalsIgnoreCase( "check" ) )
		{
			
			// "check" drops local sign-in state when no account is stored.
			if ( !isSignedIn() )
			{
				
				signOut();
				
			}
			
		}

	}
		
	/**
	 * Reads the stored account under the store's lock. As a side effect it also updates the static
	 * signedIn.
	 */
	public boolean isSignedIn()
	{
		n_2 store = n_2.b(this);
		GoogleSignInAccount account;
		synchronized (store) {
			account = store.b;
		}
		signedIn = account != null;
		return signedIn;
	}
	
	public void onSignedIn(GoogleSignInAccount account) {
		
        Scope gamesScope = z1.b_2.a;
        
        h_2.j(
                account, "GoogleSignInAccount must not be null");

        new l2.h_2(this, z1.b_2.a(account));
        
        // The toast shows only when autologin was false, so silent sign-ins on resume stay quiet.
        // This check must run before autologin is set to true below.
        if ( !app.prefs.getBoolean("autologin", false) )
        {
        	Toast.makeText( this, "You are signed in to Google", Toast.LENGTH_SHORT).show();
        }

		signedIn = true;


		SharedPreferences.Editor editor = app.prefs.edit();

		editor.putBoolean("autologin", true);

		editor.commit();
        
        h_2.j(
                account, "GoogleSignInAccount must not be null");

        accountClient = new k_2(this,z1.b_2.a(account));
        
        h_2.j(
                account, "GoogleSignInAccount must not be null");
        
        gamesClient = new l2.f_2(this,z1.b_2.a(account));
    }
	
	/**
	 * With no stored account, local state is cleared at once. Otherwise it is cleared only from
	 * the completion callback, so signedIn and the clients stay set until sign-out finishes.
	 */
	public final void signOut()
	{
		if ( !isSignedIn() )
		{
			
			// already signed out
			clearSignIn();
			return;
			
		}
		
		com.google.android.gms.auth.api.signin.a_2 mGoogleSignInClient = signInClient;
		
		com.google.android.gms.common.api.c_2 mGoogleApiClient = mGoogleSignInClient.g;
		
		Context applicationContext = mGoogleSignInClient.a;
		
		boolean noImplementation = mGoogleSignInClient.e() == 3;

		f_2.a.a("Signing out");
		
		f_2.b(applicationContext);
		
		BasePendingResult pendingResult;
		
		if ( noImplementation )
		{
			
			Status status = Status.g;
			
			h_2.j(status, "Result must not be null");
			
			pendingResult = new m1.k_2(mGoogleApiClient);
			
			pendingResult.i(status);
				
		}
		
		else
		{
				
			pendingResult = mGoogleApiClient.i(new i_2(mGoogleApiClient));
				
		}
		
		m_2 voidConverter = new m_2();
		o1.f_2.b_2 taskResultExtractor = o1.f_2.a;
			
		g_2 source = new g_2<>();
		
		pendingResult.c(new l_2(pendingResult, source, voidConverter, taskResultExtractor));
		
		source.a.g( this, new q2.b_2<Void>() {
			@Override
			public void a(q2.f_2<Void> task) {
				
				task.f();

				clearSignIn();
			}
		} );

	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		StringBuilder logMessage = new StringBuilder();
		logMessage.append("onActivityResult(")
				.append(requestCode)
				.append(",")
				.append(responseCode)
				.append(",")
				.append(intent)
				.append(")");
		
		// Only the sign-in request started in handleCommand is handled here. Other results are
		// ignored.
		if (requestCode == 9001) {
			
	        r1.a_2 logger = f_2.a;
	        
	        h1.b_2 signInResult = null;
	        
	        // A null intent, or one carrying neither extra, leaves signInResult null and yields a
	        // failed task below.
	        if ( intent != null && (intent.hasExtra("googleSignInStatus") || intent.hasExtra("googleSignInAccount") ) )
	        {
	        	
	            GoogleSignInAccount signInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");

	            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");

	            if (signInAccount != null)
	            {

	            	// A returned account replaces whatever status came with it.
	            	status = Status.g;
	            	
	            }

	            signInResult = new h1.b_2(signInAccount, status);

	        }

	        l1.a_2 apiException;
	        
	        q2.n_2<GoogleSignInAccount> task;

	        if ( signInResult == null )
	        {
	        	
	            apiException = o1.a_2.a(Status.i);
	            
	            task = new q2.n_2<>();
	            
	            task.i(apiException);
	            
	        }
	        
	        else
	        {

	        	Status signInInfo = signInResult.b;
	        	
	        	GoogleSignInAccount signInAccount = signInResult.c;
	        	
	            // The task succeeds only when the status check passes and an account is present.
	            // Anything else becomes a failure.
	            if (signInInfo.t() && signInAccount != null) {
	            	
		            task = new q2.n_2<>();
		            
		            task.j(signInAccount);

	            } else {
	            	
	                apiException = o1.a_2.a(signInResult.b);
	                
		            task = new q2.n_2<>();
		            
		            task.i(apiException);
		            
	            }

	        }

	        // Any failure lands in the catch block, which resets signedIn, both clients and
	        // autologin.
	        try {
	        	
	        	GoogleSignInAccount signInAccount = (GoogleSignInAccount) task.h(l1.a_2.class);

	            onSignedIn(signInAccount);
	            
	        } catch (l1.a_2 e) {

				String str = e.getMessage();
				
				if (str == null || str.isEmpty()) {
				
					str = getString(R.string.signin_other_error);
				}
				
				clearSignIn();

			}
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		app = (App) getApplicationContext();

		// query the details of all in-app products
		BillingService billingService = app.billing.service;
		ArrayList productIds = new ArrayList<>(billingService.productIds);
		ArrayList skuList = new ArrayList<>(productIds);
		com.android.billingclient.api.a_2 billingClient = billingService.billingClient;
		s0.j_2 skuParams = new s0.j_2();
		// "inapp" limits the query to one-time products. Subscriptions are not requested.
		skuParams.a = "inapp";
		skuParams.b = skuList;
		billingClient.e(skuParams, new SkuDetailsHandler(billingService));
    	
		signInPending = false;
		
		try
		{

			SaveCrypto.decryptAsset( this.getAssets(), "xxx.dat" );
			
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IOException e) {
			
		}
		
		// coins that were bought but not yet consumed are consumed now and handed to the game
		ArrayList<String> pendingCoins = new ArrayList<>();
		app.premium = app.billing.service.isOwned("premium");
		boolean coinA = app.billing.service.isPurchased("coin_a");
		boolean coinB = app.billing.service.isPurchased("coin_b");
		boolean coinC = app.billing.service.isPurchased("coin_c");
		// A coin is consumed and handed to GameView only if it is both purchased and listed as
		// consumable.
		if (coinA && app.billing.service.consumableIds.contains("coin_a")) {
			pendingCoins.add("coin_a");
			BillingService service = app.billing.service;
			service.billingClient.d("inapp", new PurchaseConsumer(service, "coin_a"));
		}
		if (coinB && app.billing.service.consumableIds.contains("coin_b")) {
			pendingCoins.add("coin_b");
			BillingService service = app.billing.service;
			service.billingClient.d("inapp", new PurchaseConsumer(service, "coin_b"));
		}
		if (coinC && app.billing.service.consumableIds.contains("coin_c")) {
			pendingCoins.add("coin_c");
			BillingService service = app.billing.service;
			service.billingClient.d("inapp", new PurchaseConsumer(service, "coin_c"));
		}
	
		gameRunning = true;
        
        // GameView receives the pending coins and the premium flag at construction, so the checks
        // above must run first.
        gameView = new GameView(this, pendingCoins, app.premium);
        
        gameView.setKeepScreenOn(true);

        gameView.setLayoutParams( new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT) );

        LayoutUtil.adjust(gameView.getLayoutParams());

		// requestWindowFeature must be called before setContentView below. Android rejects it once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Make full screen

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

    	String bannerAdUnitId = getResources().getString(R.string.banner_ad_unit_id);
		
		bannerAd = new u0.e_2(this);
		bannerAd.setAdSize(d_2.j);
        bannerAd.setAdUnitId(bannerAdUnitId);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        
        bannerAd.setLayoutParams(params);
		
        adRequest = new c_2.a_2().a();
        
		// No layout rules are set, so gameView and bannerAd both start at the top-left. The
		// banner, added later, draws over the game.
		setContentView((layout = new RelativeLayout(this)));
		layout.addView(gameView);
		layout.addView(bannerAd);
		
		// Purchase callbacks go to gameView from here on. The listener is set only after gameView
		// exists.
		app.billing.service.listener = gameView;
		
        GoogleSignInOptions gso = GoogleSignInOptions.r;
        
		Set<String> clientIds = new HashSet<>();
		Map<Integer,GoogleSignInOptionsExtensionParcelable> extensions = new HashMap<>();

		if (gso == null) {
			throw new NullPointerException("null reference");
		}

		// Starts from the default options' scopes and adds the games scope, so the default scopes
		// are kept.
		HashSet<Scope> scopes = new HashSet<Scope>(gso.c);
		
		boolean forceCodeForRefreshToken = gso.f;
		
		boolean requestOfflineAccess = gso.g;
		
		boolean requestIdToken = gso.e;
		
		String serverClientId = gso.h;
		
		Account account = gso.d;
		String hostedDomain = gso.i;
		Map<Integer,GoogleSignInOptionsExtensionParcelable> signInExtensions = GoogleSignInOptions.v(gso.j);
		String logSessionId = gso.k;

		Scope scope = new Scope("https://www.googleapis.com/auth/games");
		Scope[] scopeArray = new Scope[0];

		scopes.add(scope);
		scopes.addAll(Arrays.asList(scopeArray));

		scopes.add(GoogleSignInOptions.m);
		
		if ( scopes.contains(GoogleSignInOptions.p) ) {
		
			Scope driveAppFolderScope = GoogleSignInOptions.o;
			
			if ( scopes.contains(driveAppFolderScope) ) {
			
				scopes.remove(driveAppFolderScope);
				
			}
			
		}

		if ( requestIdToken ) {
		
			if ( account == null || !scopes.isEmpty() ) {
			
				scopes.add(GoogleSignInOptions.n);
				
			}
			
		}

		GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestIdToken, forceCodeForRefreshToken, requestOfflineAccess, serverClientId, hostedDomain, signInExtensions, logSessionId);

		GameActivity.signInClient = new com.google.android.gms.auth.api.signin.a_2( this, signInOptions );
		
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0) && (gameView.onKeyDown(keyCode, event))){
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		
		super.onPause();
		
		gameView.running = false;

		// Adds the running segment to elapsedTime. For example, 2.5e9 ns since timerStart adds 2.5
		// seconds.
		if ( ( gameView.timed ) && ( gameView.timerRunning ) )
		{
			
			gameView.timerRunning = false;
			
			double elapsedSeconds = ( System.nanoTime() - gameView.timerStart) / 1E9;
			
			gameView.elapsedTime += elapsedSeconds;
			
		}

		// wait for the game loop to end
		try {
            // join blocks until the game thread returns, which relies on its loop reading running.
            // An interrupt ends the wait early.
            gameView.thread.join();
		} catch (InterruptedException e) {
		}
		
	}

	@Override
	public void onResume() {
		
		super.onResume();

		gameView.running = true;

		SurfaceHolder holder = gameView.holder;
		Context context = gameView.context;

		new GameViewHelper(gameView);

		// A finished Thread cannot be restarted, so every resume builds a new GameThread.
		gameView.thread = gameView.new GameThread(holder, context, gameView);

		gameView.thread.start();
		
		if ( (gameView.timed) && ( !gameView.timerRunning ) ){

			gameView.timerRunning = true;
			// timerStart is reset here so time spent paused is not counted.
			gameView.timerStart = System.nanoTime();
			
		}

		// onActivityResult runs before onResume, so onSignedIn or clearSignIn has already run by
		// this point.
		if (signInPending) {
			
			if (!isSignedIn()) {
				
				signOut();
			}
			
			signInPending = false;
			
		} else {
			
			// Silent sign-in is tried only when autologin is true.
			if ( app.prefs.getBoolean("autologin", false) )
			{

				com.google.android.gms.auth.api.signin.a_2 mGoogleSignInClient = signInClient;
				
				com.google.android.gms.common.api.c_2 mGoogleApiClient = mGoogleSignInClient.g;
				
				Context applicationContext = mGoogleSignInClient.a;
				
				GoogleSignInOptions options = mGoogleSignInClient.c;
				
				boolean noImplementation = mGoogleSignInClient.e() == 3;

				// Google Sign-In silent sign in
				
				f_2.a.a("silentSignIn()");
				
				f_2.a.a("getEligibleSavedSignInResult()");
				
				if ( options == null )
				{
					throw new NullPointerException("null reference");
				}
				
				n_2 store = n_2.b(applicationContext);
				GoogleSignInOptions savedOptions;
				synchronized (store) {
					savedOptions = store.c;
				}
				
				// the saved account is reused if its options cover the requested ones and it has not expired
				h1.b_2 savedResult = null;
				
				// A saved result is reused only when the requested account matches the saved one
				// (two nulls count as a match), options.f is false, h matches whenever options.e
				// is set, and the saved scopes cover every requested scope.
				if ( savedOptions != null )
				{
					Account savedAccount = savedOptions.d;
					Account requestedAccount = options.d;
					
					if ( ( savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount) )
							&& !options.f
							&& ( !options.e || savedOptions.e && options.h.equals(savedOptions.h) ) )
					{
						ArrayList savedScopes = savedOptions.t();
						Set savedScopeSet = new HashSet<>(savedScopes);
						ArrayList requestedScopes = options.t();
						
						if ( savedScopeSet.containsAll(new HashSet<>(requestedScopes)) )
						{
							n_2 accountStore = n_2.b(applicationContext);
							GoogleSignInAccount savedSignInAccount;
							synchronized (accountStore) {
								savedSignInAccount = accountStore.b;
							}
							
							// The comparison is in seconds, and i must be more than 300 ahead of
							// the current second. With i = 10000, the account is accepted up to
							// second 9699.
							if ( savedSignInAccount != null && System.currentTimeMillis() / 1000L < savedSignInAccount.i - 300L )
							{
								savedResult = new h1.b_2(savedSignInAccount, Status.g);
							}
						}
					}
				}
				
				m1.h_2 result;
				
				// All three branches produce a result that is handled the same way by
				// SilentSignInListener below.
				if ( savedResult != null )
				{
					
					f_2.a.a("Eligible saved sign in result found");
					
					h_2.j( savedResult, "Result must not be null");
					
		            BasePendingResult pendingResult = new l1.d_2<>(mGoogleApiClient);
		           
		            pendingResult.i(savedResult);

		            result = new m1.h_2<>(pendingResult);

				}
				
				else
					
					if ( noImplementation )
				{
					
	            Status status = new Status(4, null);
	            h1.b_2 apiExceptionResult = new h1.b_2(null, status);
	            h_2.j(apiExceptionResult, "Result must not be null");
	            BasePendingResult pendingResult = new l1.d_2<>(mGoogleApiClient);
	            pendingResult.i(apiExceptionResult);
	            result = new m1.h_2<>(pendingResult);
					
				}
				
				else
					
				{
					// try to silent sign in

					f_2.a.a("trySilentSignIn()");

					com.google.android.gms.common.api.internal.b_2 r = mGoogleApiClient.h(new i1.g_2(mGoogleApiClient, applicationContext, options));
					result = new m1.h_2<>(r);
					
				}
				
				com.google.android.gms.auth.api.signin.a_2.a_3 resultConverter = com.google.android.gms.auth.api.signin.a_2.j;
				
				o1.f_2.b_2 taskResultExtractor = o1.f_2.a;
				
				g_2 taskCompletionSource = new g_2<>();
				
				result.c(new l_2(result, taskCompletionSource, resultConverter, taskResultExtractor));
				
				taskCompletionSource.a.g (this, new SilentSignInListener(this));
			
			}
		}
		
	}

    /**
     * Resets the static sign-in state and autologin. commit writes synchronously, so the value is
     * stored before this returns.
     */
    public final void clearSignIn()
    {
		signedIn = false;
		
		accountClient = null;

		gamesClient = null;
		
		SharedPreferences.Editor editor = app.prefs.edit();

		editor.putBoolean("autologin", false);

		editor.commit();
    }

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onStop() {
		
		super.onStop();
		
	}

}
