// Stand-in for the Play Games sample GameHelper: no network; a sign-in the player starts
// always succeeds, and it holds one GoogleApiClient stand-in.
package com.google.example.games.libs;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in here succeeds at once and calls onSignInSucceeded before returning, whereas the sample
 * helper connects asynchronously and may ask the player; onStart and onActivityResult connect
 * nothing.
 */
public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	private static final String TAG = "GameHelper";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private Activity activity;
	private final int clientsToUse;
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean debugLog;
	private boolean signedIn;

	public GameHelper(Activity activity, int clientsToUse) {
		this.activity = activity;
		this.clientsToUse = clientsToUse;
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		if (debugLog)
			Log.d(TAG, "signed in");
		if (listener != null)
			listener.onSignInSucceeded();
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	}
}
