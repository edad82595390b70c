// Stand-in for the AdMob SDK's AdListener (com.google.android.gms.ads).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int pErrorCode) {
	}
}
