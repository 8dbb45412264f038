// Stand-in for the ad service's interstitial ad: a load succeeds once a unit id is set, and
// showing it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Real InterstitialAd throws IllegalStateException here without a unit id.
		loaded = adUnitId != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** The shown ad is used up. */
	public void show() {
		loaded = false;
	}
}
