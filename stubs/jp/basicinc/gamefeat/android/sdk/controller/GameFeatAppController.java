/*
 * Stand-in for the GameFeat ad SDK's controller: no ad server is reached; each call writes one
 * line under the log tag "GameFeat", the method's name followed by the values it was given.
 */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.util.Log;

public class GameFeatAppController {

	private static final String TAG = "GameFeat";

	public void activateGF(Activity activity, boolean a, boolean b, boolean c) {
		Log.i(TAG, "activateGF " + activity + " " + a + " " + b + " " + c);
	}

	public void init(Activity activity) {
		Log.i(TAG, "init " + activity);
	}

	public void setRefreshInterval(int seconds) {
		Log.i(TAG, "setRefreshInterval " + seconds);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}

	public void stopIconAd() {
		Log.i(TAG, "stopIconAd");
	}

	public void show(Activity activity) {
		Log.i(TAG, "show " + activity);
	}
}
