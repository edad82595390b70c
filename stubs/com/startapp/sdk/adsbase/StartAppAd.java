// Stand-in for the StartApp SDK's StartAppAd (com.startapp.sdk.adsbase): asks for an ad, logs
// the request, and never has one to show (the listener is told the request failed).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {

	public StartAppAd(Context pContext) {
	}

	/**
	 * Fails synchronously; StartApp loads asynchronously.
	 */
	public void loadAd(AdEventListener pAdEventListener) {
		Log.i("Ads", "StartApp ad requested");
		pAdEventListener.onFailedToReceiveAd(this);
	}

	public void showAd() {
	}
}
