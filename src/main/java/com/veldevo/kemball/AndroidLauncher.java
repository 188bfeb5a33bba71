/*
 * Android entry activity that starts the libGDX game Kemball and acts as its BillingUtils bridge
 * to platform services. onCreate sets up the Facebook SDK, a Billing instance and a GameHelper for
 * Games sign-in, then passes itself to the game so game code can call back for sharing, sign-in,
 * leaderboards, achievements and purchases. Leaderboard calls need a signed-in client and
 * otherwise start sign-in instead. onActivityResult offers each result to the billing helper
 * first, and passes it on to GameHelper and the superclass only when billing does not claim it.
 */
package com.veldevo.kemball;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.veldevo.kemball.google.BillingUtils;
import com.veldevo.kemball.managers.Kemball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.games.Games;
import com.google.example.games.libs.GameHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidLauncher extends AndroidApplication implements BillingUtils {
	/**
	 * Request code used to open the leaderboard screen; its result comes back through
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE = 1;
	private GameHelper gameHelper;
	private Billing billing;
	private ShareOpenGraphObject object;
	private ShareOpenGraphAction action;
	private Kemball game;
	/**
	 * Holds the user-initiated sign-in so signIn can post it with runOnUiThread, whatever thread
	 * the game calls from.
	 */
	Runnable signInRunnable;


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

		FacebookSdk.sdkInitialize(this);
		// Billing and GameHelper are built before initialize creates the game, so both exist
		// before the game can call buy, signIn or submitScore.
		billing = new Billing(this);
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.enableDebugLog(true);
		signInRunnable = new Runnable() {
			@Override
			public void run() {
				gameHelper.beginUserInitiatedSignIn();
			}
		};

		GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
				Toast.makeText(getActivity(), "Google signin failed",Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSignInSucceeded() {
				Toast.makeText(getActivity(), "Google signin succeed",Toast.LENGTH_LONG).show();
			}
		};

		// setup runs here in onCreate, before onStart hands this activity to gameHelper.onStart.
		gameHelper.setup(gameHelperListener);
		printKeyHash();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The game is kept in a field so update can forward credited gems to it.
		initialize(game = new Kemball(this), config);
	}

	private void init(){
	}

	// Logs the SHA hash of the app signing certificate (used for Facebook setup)
	private void printKeyHash(){
		// Each signing certificate is hashed and Base64-encoded on its own. Both exceptions are
		// only printed, so on failure no hash is logged and onCreate carries on.
		try {
			PackageInfo info = getPackageManager().getPackageInfo("com.veldevo.kemball", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("xxxxxKeyHash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void share(long score){
		Bitmap b= BitmapFactory.decodeResource(getResources(), R.drawable.balloon1);
		// The score ends up in the quote text of the share dialog built in setPhoto.
		setPhoto(b, score);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop are forwarded so GameHelper can manage its API client connection along
		// with the activity lifecycle.
		gameHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	@Override
	public void signIn() {
		try {
			// beginUserInitiatedSignIn may show UI, so it has to run on the UI thread.
			runOnUiThread(signInRunnable);
		} catch (Exception e) {
			Gdx.app.log("MainActivity", "log in failed: " + e.getMessage() + ".");
			e.printStackTrace();
		}
	}

	@Override
	public void signOut() {

	}

	@Override
	public void rateGame() {
		String str = "https://play.google.com/store/apps/details?id=com.veldevo.kemball";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
	}

	@Override
	public void unlockAchievement(int type){
		// Only type 1 maps to an achievement; any other value does nothing.
		switch (type) {
			case 1:
				Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_1));
				break;
			default:
				break;
		}
	}

	@Override
	public void submitScore(long highScore) {
		// When the player is not signed in, the score is not kept. Sign-in starts instead, and the
		// game has to submit the score again afterwards.
		if(isSignedIn())
			Games.Leaderboards.submitScore(gameHelper.getApiClient(), getString(R.string.leaderboard_kem_evaders), highScore);
		else
			signIn();
	}

	@Override
	public void showAchievement() {

	}

	@Override
	public void showScore() {
		// Same rule as submitScore: without a signed-in client, sign-in is started and the
		// leaderboard is not shown.
		if(isSignedIn())
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getString(R.string.leaderboard_kem_evaders)), REQUEST_CODE);
		else
			signIn();
	}

	@Override
	public boolean isSignedIn(){
		return gameHelper.isSignedIn();
	}

	private void setPhoto(Bitmap b, long score) {
		ShareDialog shareDialog = new ShareDialog(this);
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setQuote("Just Scored " + score)
				.setImageUrl(Uri.parse("https://thumbs.dreamstime.com/b/new-achievement-game-screen-cool-vector-illustration-golden-winner-cup-laurel-wreath-ribbon-super-trophy-icon-72137299.jpg"))
				.setContentUrl(Uri.parse("http://play.google.com/store/apps/details?id=com.veldevo.kemball"))
				.setShareHashtag(new ShareHashtag.Builder()
						.setHashtag("KemBall")
						.build())
				.build();

		shareDialog.show(content);
	}

	/**
	 * Billing calls this after a consume succeeds, with the size of the pack to credit.
	 */
	public void update(long gems){
		game.updateGems(gems);
	}

	@Override
	public void complain(final String msg) {
		// Toasts must be shown on the UI thread, and callers may be on the game thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}

	@Override
	public void setUpgraded(boolean upgraded) {

	}

	@Override
	public boolean getUpgraded() {
		return false;
	}

	@Override
	public void buy(long itemType) {
		billing.buy(itemType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// handleActivityResult returns true when the result belongs to a pending purchase. Only
		// other results, such as sign-in resolution or the leaderboard screen, go on to GameHelper
		// and the superclass.
		if (!billing.mHelper.handleActivityResult(requestCode, resultCode, data)) {
			gameHelper.onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private Activity getActivity(){
		return this;
	}
}
