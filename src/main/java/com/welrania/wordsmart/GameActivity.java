/*
 * This activity hosts the game. onCreate queries product details, hands unconsumed coin purchases
 * to a new GameView, places the view and a banner AdView in a full-screen RelativeLayout, and
 * builds a games sign-in client. onPause and onResume stop and restart the GameView thread and
 * bank or restart its timer. Sign-in state is kept in static fields and in the "autologin"
 * preference. handleCommand("signin") starts the sign-in activity with request code 9001, and
 * onActivityResult turns the returned intent into an account for onSignedIn. When autologin is
 * set, onResume tries a silent sign-in. signOut and clearSignIn reset the clients and the
 * preference, and isSignedIn reads the stored account, refreshing signedIn on the way.
 */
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInImplementations;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.auth.api.signin.internal.SignOutCall;
import com.google.android.gms.auth.api.signin.internal.SilentSignInCall;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiMethodImpl;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.api.internal.SettablePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.TaskCompletingListener;
import com.google.android.gms.common.internal.VoidConverter;
import com.google.android.gms.games.AccountClient;
import com.google.android.gms.games.AccountClientImpl;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesClientImpl;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;
import com.welrania.billing.BillingService;

import app.progress.CommandHandler;
import app.progress.GameViewHelper;
import app.progress.LayoutUtil;
import app.progress.SaveCrypto;
import app.progress.SilentSignInListener;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

import purchases.PurchaseConsumer;
import purchases.SkuDetailsHandler;

public class GameActivity extends Activity implements CommandHandler {

	public GameView gameView = null;
	
	public RelativeLayout layout;

	public App app;

	/**
	 * This is true from the moment the sign-in intent starts until the next onResume. That
	 * onResume then only checks the outcome instead of attempting a silent sign-in.
	 */
	public static boolean signInPending;
	
    /**
     * Built at the end of onCreate. handleCommand checks it for null, but signOut and the
     * autologin path of onResume use it directly, so they need onCreate to have run first.
     */
    public static GoogleSignInClient signInClient;
	
	public static GamesClient gamesClient;
	
	public static AccountClient accountClient;
	
	public static boolean gameRunning;
	
	/**
	 * A cached flag that isSignedIn, onSignedIn and clearSignIn each overwrite.
	 */
	public static boolean signedIn;
	
	public static AdView bannerAd;
	
	public static AdRequest adRequest;
	
	/**
	 * Commands are matched case-insensitively and any other command is ignored. "signin" starts
	 * the interactive flow only when a client exists and sign-in is incomplete, meaning no stored
	 * account or either games client is null. It always records the current stored state under
	 * "autologin". "check" signs out when no account is stored.
	 */
	@Override
	public void handleCommand( String command )
	{
		
		if ( command.equalsIgnoreCase( "signin" ) )
		{
			
			if ( ( signInClient != null  ) && ( !isSignedIn() || accountClient == null || gamesClient == null ) )
			{
				// With an account stored but a games client missing, this signs that account out
				// before the new attempt. With no account stored, signOut only calls clearSignIn.
				signOut();
				
				GoogleSignInClient client = signInClient;
				
				Context applicationContext = client.context;
				
				Intent intent;
				
				// the sign-in intent depends on the available sign-in implementation
				switch ( SignInImplementations.CASES[client.implementation() - 1] )
				{
					case 1:
					{
						GoogleSignInOptions options = client.options;
						SignInHelper.LOGGER.d("getFallbackSignInIntent()");
						intent = SignInHelper.getSignInIntent(applicationContext, options);
						intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
						break;
					}
					case 2:
						intent = SignInHelper.getSignInIntent(applicationContext, client.options);
						break;
					default:
					{
						GoogleSignInOptions options = client.options;
						SignInHelper.LOGGER.d("getNoImplementationSignInIntent()");
						intent = SignInHelper.getSignInIntent(applicationContext, options);
						intent.setAction("com.google.android.gms.auth.NO_IMPL");
						break;
					}
				}
				
				// This request code must match the 9001 check in onActivityResult, or the result
				// is never handled.
				startActivityForResult(intent, 9001);
				
				signInPending = true;
			}
			
			// This runs straight away, before any result comes back. So "autologin" records the
			// account stored at this moment, and onSignedIn or clearSignIn overwrite it later.
			signedIn = isSignedIn();

			SharedPreferences.Editor editor = app.prefs.edit();
			
			editor.putBoolean("autologin", signedIn);
			
			editor.commit();
			
		}
		
		else if ( command.equalsIgnoreCase( "check" ) )
		{
			
			if ( !isSignedIn() )
			{
				
				signOut();
				
			}
			
		}

	}
		
	/**
	 * The account field is read while holding the Storage object's monitor. A null account counts
	 * as signed out, and the result is also written to the static signedIn.
	 */
	public boolean isSignedIn()
	{
		Storage store = Storage.getInstance(this);
		GoogleSignInAccount account;
		synchronized (store) {
			account = store.account;
		}
		signedIn = account != null;
		return signedIn;
	}
	
	/**
	 * The toast appears only when "autologin" was false before this call, so a sign-in made while
	 * it was already true shows no message. After this, autologin is true and both games clients
	 * are rebuilt.
	 */
	public void onSignedIn(GoogleSignInAccount account) {
		
        Preconditions.checkNotNull(
                account, "GoogleSignInAccount must not be null");

        new GamesSignInClient(this, Games.getGamesOptions(account));
        
        if ( !app.prefs.getBoolean("autologin", false) )
        {
        	Toast.makeText( this, "You are signed in to Google", Toast.LENGTH_SHORT).show();
        }

		signedIn = true;


		SharedPreferences.Editor editor = app.prefs.edit();

		editor.putBoolean("autologin", true);

		editor.commit();
        
        Preconditions.checkNotNull(
                account, "GoogleSignInAccount must not be null");

        // accountClient and gamesClient are rebuilt from the account's games options on every
        // sign-in. handleCommand treats either one being null as not signed in.
        accountClient = new AccountClientImpl(this,Games.getGamesOptions(account));
        
        Preconditions.checkNotNull(
                account, "GoogleSignInAccount must not be null");
        
        gamesClient = new GamesClientImpl(this,Games.getGamesOptions(account));
    }
	
	/**
	 * With no stored account, this just calls clearSignIn. Otherwise it signs out through
	 * SignInHelper and gets a pending result. When implementation() is 3, that result is set to
	 * success locally; otherwise it comes from executing SignOutCall. The result is bridged to a
	 * Task, and clearSignIn runs when that task completes on this activity.
	 */
	public final void signOut()
	{
		if ( !isSignedIn() )
		{
			
			// already signed out
			clearSignIn();
			return;
			
		}
		
		GoogleSignInClient mGoogleSignInClient = signInClient;
		
		GoogleApiClient mGoogleApiClient = mGoogleSignInClient.apiClient;
		
		Context applicationContext = mGoogleSignInClient.context;
		
		// onResume uses the same test, implementation() == 3, to choose a locally set result over
		// a call through the API client.
		boolean noImplementation = mGoogleSignInClient.implementation() == 3;

		SignInHelper.LOGGER.d("Signing out");
		
		SignInHelper.signOut(applicationContext);
		
		BasePendingResult pendingResult;
		
		if ( noImplementation )
		{
			
			Status status = Status.RESULT_SUCCESS;
			
			Preconditions.checkNotNull(status, "Result must not be null");
			
			pendingResult = new StatusPendingResult(mGoogleApiClient);
			
			pendingResult.setResult(status);
				
		}
		
		else
		{
				
			pendingResult = mGoogleApiClient.execute(new SignOutCall(mGoogleApiClient));
				
		}
		
		VoidConverter voidConverter = new VoidConverter();
		PendingResultUtil.StatusConverter statusConverter = PendingResultUtil.STATUS_CONVERTER;
			
		TaskCompletionSource source = new TaskCompletionSource<>();
		
		// TaskCompletingListener turns the pending result's status into the completion of
		// source.task, using the void and status converters.
		pendingResult.addStatusListener(new TaskCompletingListener(pendingResult, source, voidConverter, statusConverter));
		
		source.task.addOnCompleteListener( this, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
				// getResult throws if the task failed, and then the clearSignIn call below does
				// not run.
				task.getResult();

				clearSignIn();
			}
		} );

	}

	/**
	 * Only request code 9001 is handled. The intent's sign-in extras become a GoogleSignInResult,
	 * which becomes a completed task. A valid account goes to onSignedIn, and any ApiException
	 * clears the sign-in state.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		if (requestCode == 9001) {
			
	        GoogleSignInResult signInResult = null;
	        
	        // The result is built only when the intent exists and carries at least one of the two
	        // extras. A null intent, or one with neither extra, leaves signInResult null.
	        if ( intent != null && (intent.hasExtra("googleSignInStatus") || intent.hasExtra("googleSignInAccount") ) )
	        {
	        	
	            GoogleSignInAccount signInAccount = intent.getParcelableExtra("googleSignInAccount");

	            Status status = intent.getParcelableExtra("googleSignInStatus");

	            if (signInAccount != null)
	            {

	            	// An account in the extras counts as success even when the status extra holds
	            	// a failure.
	            	status = Status.RESULT_SUCCESS;
	            	
	            }

	            signInResult = new GoogleSignInResult(signInAccount, status);

	        }

	        ApiException apiException;
	        
	        TaskImpl<GoogleSignInAccount> task;

	        if ( signInResult == null )
	        {
	        	
	            // With no usable extras, the task fails with an exception made from
	            // RESULT_INTERNAL_ERROR.
	            apiException = ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR);
	            
	            task = new TaskImpl<>();
	            
	            task.setException(apiException);
	            
	        }
	        
	        else
	        {

	        	Status signInInfo = signInResult.status;
	        	
	        	GoogleSignInAccount signInAccount = signInResult.account;
	        	
	            // Success needs both a success status and a non-null account. For example, a
	            // success status with no account goes to the else branch and fails with that
	            // status.
	            if (signInInfo.isSuccess() && signInAccount != null) {
	            	
		            task = new TaskImpl<>();
		            
		            task.setResult(signInAccount);

	            } else {
	            	
	                apiException = ApiExceptionUtil.fromStatus(signInResult.status);
	                
		            task = new TaskImpl<>();
		            
		            task.setException(apiException);
		            
	            }

	        }

	        try {
	        	
	        	// getResult(ApiException.class) rethrows the stored ApiException, which sends
	        	// every failure to the catch block below.
	        	GoogleSignInAccount signInAccount = task.getResult(ApiException.class);

	            onSignedIn(signInAccount);
	            
	        } catch (ApiException e) {

				String str = e.getMessage();
				
				if (str == null || str.isEmpty()) {
				
					str = getString(R.string.signin_other_error);
				}
				
				// Any failure resets signedIn, both games clients and the "autologin" flag.
				clearSignIn();

			}
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Application.onCreate runs before any activity is created, so the cast App has already
		// loaded its data and built the billing holder.
		app = (App) getApplicationContext();

		// query the details of all in-app products
		BillingService billingService = app.billing.service;
		// The service's product ids are copied into a new list for the query, and the details
		// arrive later at SkuDetailsHandler.
		ArrayList productIds = new ArrayList<>(billingService.productIds);
		BillingClient billingClient = billingService.billingClient;
		SkuDetailsParams skuParams = new SkuDetailsParams();
		skuParams.skuType = "inapp";
		skuParams.skusList = productIds;
		billingClient.querySkuDetailsAsync(skuParams, new SkuDetailsHandler(billingService));
    	
		// The field is static and could still hold true from an earlier instance, so it is reset
		// here. Otherwise the first onResume would skip the silent sign-in.
		signInPending = false;
		
		try
		{

			// Any of the four exceptions is caught and dropped, so start-up goes on when the asset
			// cannot be read or decrypted.
			SaveCrypto.decryptAsset( this.getAssets(), "xxx.dat" );
			
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IOException e) {
			
		}
		
		// coins that were bought but not yet consumed are consumed now and handed to the game
		ArrayList<String> pendingCoins = new ArrayList<>();
		// premium comes from isOwned. Each coin needs isPurchased, and its id must also be in
		// consumableIds before it is taken.
		app.premium = app.billing.service.isOwned("premium");
		boolean coinA = app.billing.service.isPurchased("coin_a");
		boolean coinB = app.billing.service.isPurchased("coin_b");
		boolean coinC = app.billing.service.isPurchased("coin_c");
		// For each qualifying coin, the id goes into pendingCoins and a purchase query starts with
		// a PurchaseConsumer for that id. For example, with coin_a and coin_c purchased,
		// pendingCoins is ["coin_a", "coin_c"] and two queries start.
		if (coinA && app.billing.service.consumableIds.contains("coin_a")) {
			pendingCoins.add("coin_a");
			BillingService service = app.billing.service;
			service.billingClient.queryPurchasesAsync("inapp", new PurchaseConsumer(service, "coin_a"));
		}
		if (coinB && app.billing.service.consumableIds.contains("coin_b")) {
			pendingCoins.add("coin_b");
			BillingService service = app.billing.service;
			service.billingClient.queryPurchasesAsync("inapp", new PurchaseConsumer(service, "coin_b"));
		}
		if (coinC && app.billing.service.consumableIds.contains("coin_c")) {
			pendingCoins.add("coin_c");
			BillingService service = app.billing.service;
			service.billingClient.queryPurchasesAsync("inapp", new PurchaseConsumer(service, "coin_c"));
		}
	
		gameRunning = true;
        
        // The queries above run asynchronously, so GameView gets the coin list before their
        // callbacks run.
        gameView = new GameView(this, pendingCoins, app.premium);
        
        gameView.setKeepScreenOn(true);

        gameView.setLayoutParams( new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT) );

        LayoutUtil.adjust(gameView.getLayoutParams());

		// requestWindowFeature must be called before content is added, and setContentView only
		// comes further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Make full screen

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

    	String bannerAdUnitId = getResources().getString(R.string.banner_ad_unit_id);
		
		bannerAd = new AdView(this);
		bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(bannerAdUnitId);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        
        bannerAd.setLayoutParams(params);
		
        adRequest = new AdRequest.Builder().build();
        
		// No layout rules are set, so both children sit at the top-left of the RelativeLayout. The
		// banner is added second, so it is drawn over the game view.
		setContentView((layout = new RelativeLayout(this)));
		layout.addView(gameView);
		layout.addView(bannerAd);
		
		// From here on, billing callbacks go to the game view. This is assigned only after the
		// view exists.
		app.billing.service.listener = gameView;
		
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        
		if (gso == null) {
			throw new NullPointerException("null reference");
		}

		// Each field of the default games options is copied out so the scope set can be changed
		// before a new GoogleSignInOptions is built.
		HashSet<Scope> scopes = new HashSet<Scope>(gso.scopes);
		
		boolean forceCodeForRefreshToken = gso.forceCodeForRefreshToken;
		
		boolean requestOfflineAccess = gso.serverAuthCodeRequested;
		
		boolean requestIdToken = gso.idTokenRequested;
		
		String serverClientId = gso.serverClientId;
		
		Account account = gso.account;
		String hostedDomain = gso.hostedDomain;
		Map<Integer,GoogleSignInOptionsExtensionParcelable> signInExtensions = GoogleSignInOptions.toExtensionMap(gso.extensions);
		String logSessionId = gso.logSessionId;

		Scope scope = new Scope("https://www.googleapis.com/auth/games");

		scopes.add(scope);

		scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
		
		// When the games-lite scope is present, the drive app-folder scope is removed from the
		// set.
		if ( scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE) ) {
		
			Scope driveAppFolderScope = GoogleSignInOptions.SCOPE_DRIVE_APPFOLDER;
			
			if ( scopes.contains(driveAppFolderScope) ) {
			
				scopes.remove(driveAppFolderScope);
				
			}
			
		}

		// The profile scope was just added and nothing here removes it, so scopes is never empty
		// at this point. Whenever an ID token is requested, OpenID is therefore always added.
		if ( requestIdToken ) {
		
			if ( account == null || !scopes.isEmpty() ) {
			
				scopes.add(GoogleSignInOptions.SCOPE_OPENID);
				
			}
			
		}

		GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestIdToken, forceCodeForRefreshToken, requestOfflineAccess, serverClientId, hostedDomain, signInExtensions, logSessionId);

		GameActivity.signInClient = new GoogleSignInClient( this, signInOptions );
		
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
	}
	
	/**
	 * A first, non-repeated Back press goes to gameView first. The event counts as handled only
	 * when gameView returns true; otherwise the Activity's default handling runs.
	 */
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
		
		// This flag tells the game thread to stop. The timer is banked before the join below
		// blocks.
		gameView.running = false;

		if ( ( gameView.timed ) && ( gameView.timerRunning ) )
		{
			
			gameView.timerRunning = false;
			
			// Nanoseconds are converted to seconds. For example, timerStart 2E9 and a current time
			// of 5.5E9 add 3.5 to elapsedTime, and clearing timerRunning stops the same span from
			// being added twice.
			double elapsedSeconds = ( System.nanoTime() - gameView.timerStart) / 1E9;
			
			gameView.elapsedTime += elapsedSeconds;
			
		}

		// wait for the game loop to end
		try {
            // This blocks the UI thread until GameThread returns after seeing running set to
            // false. An interrupt just stops the wait.
            gameView.thread.join();
		} catch (InterruptedException e) {
		}
		
	}

	@Override
	public void onResume() {
		
		super.onResume();

		// running must be true before the new thread starts, or its loop would end straight away.
		gameView.running = true;

		SurfaceHolder holder = gameView.holder;
		Context context = gameView.context;

		new GameViewHelper(gameView);

		// A Java Thread cannot be started twice, so every resume builds a new GameThread on the
		// same holder and context.
		gameView.thread = gameView.new GameThread(holder, context, gameView);

		gameView.thread.start();
		
		if ( (gameView.timed) && ( !gameView.timerRunning ) ){

			gameView.timerRunning = true;
			// The timer restarts from now, so the time spent paused is never added to elapsedTime.
			gameView.timerStart = System.nanoTime();
			
		}

		// This branch runs after an interactive attempt, whose result onActivityResult has already
		// handled before onResume. If no account was stored, the state is cleared.
		if (signInPending) {
			
			if (!isSignedIn()) {
				
				signOut();
			}
			
			signInPending = false;
			
		} else {
			
			// A silent sign-in is tried only when the last recorded state was signed in.
			if ( app.prefs.getBoolean("autologin", false) )
			{

				GoogleSignInClient mGoogleSignInClient = signInClient;
				
				GoogleApiClient mGoogleApiClient = mGoogleSignInClient.apiClient;
				
				Context applicationContext = mGoogleSignInClient.context;
				
				GoogleSignInOptions options = mGoogleSignInClient.options;
				
				boolean noImplementation = mGoogleSignInClient.implementation() == 3;

				// Google Sign-In silent sign in
				
				SignInHelper.LOGGER.d("silentSignIn()");
				
				SignInHelper.LOGGER.d("getEligibleSavedSignInResult()");
				
				if ( options == null )
				{
					throw new NullPointerException("null reference");
				}
				
				// The saved options are read under the Storage monitor, as isSignedIn reads the
				// account.
				Storage store = Storage.getInstance(applicationContext);
				GoogleSignInOptions savedOptions;
				synchronized (store) {
					savedOptions = store.options;
				}
				
				// the saved account is reused if its options cover the requested ones and it has not expired
				GoogleSignInResult savedResult = null;
				
				// A saved result is reused only when the requested account matches the saved one
				// (two nulls count as a match), forceCodeForRefreshToken is off, the server client ids
				// match whenever an id token is requested, and the saved scopes cover every requested
				// scope.
				if ( savedOptions != null )
				{
					Account savedAccount = savedOptions.account;
					Account requestedAccount = options.account;
					
					if ( ( savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount) )
							&& !options.forceCodeForRefreshToken
							&& ( !options.idTokenRequested || savedOptions.idTokenRequested && options.serverClientId.equals(savedOptions.serverClientId) ) )
					{
						ArrayList savedScopes = savedOptions.getScopes();
						Set savedScopeSet = new HashSet<>(savedScopes);
						ArrayList requestedScopes = options.getScopes();
						
						if ( savedScopeSet.containsAll(new HashSet<>(requestedScopes)) )
						{
							Storage accountStore = Storage.getInstance(applicationContext);
							GoogleSignInAccount savedSignInAccount;
							synchronized (accountStore) {
								savedSignInAccount = accountStore.account;
							}
							
							// The comparison is in seconds, and the expiry must be more than 300
							// ahead of the current second. With an expiry of 10000, the account is
							// accepted up to second 9699.
							if ( savedSignInAccount != null && System.currentTimeMillis() / 1000L < savedSignInAccount.expirationTimeSecs - 300L )
							{
								savedResult = new GoogleSignInResult(savedSignInAccount, Status.RESULT_SUCCESS);
							}
						}
					}
				}
				
				// result comes from one of three sources: a stored account that is still fresh, a
				// local SIGN_IN_REQUIRED result when implementation() is 3, or a SilentSignInCall
				// queued on the API client.
				OptionalPendingResultImpl result;
				
				if ( savedResult != null )
				{
					
					SignInHelper.LOGGER.d("Eligible saved sign in result found");
					
					Preconditions.checkNotNull( savedResult, "Result must not be null");
					
		            BasePendingResult pendingResult = new SettablePendingResult<>(mGoogleApiClient);
		           
		            pendingResult.setResult(savedResult);

		            result = new OptionalPendingResultImpl<>(pendingResult);

				}
				
				else
					
					if ( noImplementation )
				{
					
	            // This result carries a null account with a SIGN_IN_REQUIRED status, so the task
	            // below completes as a failure.
	            Status status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, null);
	            GoogleSignInResult apiExceptionResult = new GoogleSignInResult(null, status);
	            Preconditions.checkNotNull(apiExceptionResult, "Result must not be null");
	            BasePendingResult pendingResult = new SettablePendingResult<>(mGoogleApiClient);
	            pendingResult.setResult(apiExceptionResult);
	            result = new OptionalPendingResultImpl<>(pendingResult);
					
				}
				
				else
					
				{
					// try to silent sign in

					SignInHelper.LOGGER.d("trySilentSignIn()");

					// enqueue queues SilentSignInCall on the API client, and
					// OptionalPendingResultImpl wraps the returned call so it can be handled like
					// the other two sources.
					ApiMethodImpl silentSignIn = mGoogleApiClient.enqueue(new SilentSignInCall(mGoogleApiClient, applicationContext, options));
					result = new OptionalPendingResultImpl<>(silentSignIn);
					
				}
				
				GoogleSignInClient.AccountConverter resultConverter = GoogleSignInClient.ACCOUNT_CONVERTER;
				
				PendingResultUtil.StatusConverter statusConverter = PendingResultUtil.STATUS_CONVERTER;
				
				TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
				
				// ACCOUNT_CONVERTER turns the sign-in result into its account for the task.
				// SilentSignInListener gets the completion, bound to this activity's lifecycle.
				result.addStatusListener(new TaskCompletingListener(result, taskCompletionSource, resultConverter, statusConverter));
				
				taskCompletionSource.task.addOnCompleteListener (this, new SilentSignInListener(this));
			
			}
		}
		
	}

    /**
     * This resets the cached flag and both games clients, and writes "autologin" as false with
     * commit(), so the next onResume makes no silent attempt.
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
