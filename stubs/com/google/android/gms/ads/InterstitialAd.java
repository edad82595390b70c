// Stand-in for the AdMob SDK's InterstitialAd (com.google.android.gms.ads): asks for an ad,
// logs the request, and never has one to show (the listener is told the request failed).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener mAdListener;

	public InterstitialAd(Context pContext) {
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	/**
	 * Fails synchronously; AdMob answers asynchronously.
	 */
	public void loadAd(AdRequest pAdRequest) {
		Log.i("Ads", "interstitial requested");
		if (mAdListener != null) {
			mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public void show() {
	}
}
