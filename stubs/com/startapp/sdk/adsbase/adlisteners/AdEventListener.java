// Stand-in for the StartApp SDK's AdEventListener (com.startapp.sdk.adsbase.adlisteners).
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {
	void onReceiveAd(Ad pAd);

	void onFailedToReceiveAd(Ad pAd);
}
