// Stand-in for the ad service's interstitial ad: a load succeeds once a unit id is set, and
// showing it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {
	private String adUnitId;
	private boolean loaded;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for the request. */
	public void a(b_2 request) {
		loaded = adUnitId != null;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which is then used up. */
	public void b() {
		loaded = false;
	}
}
