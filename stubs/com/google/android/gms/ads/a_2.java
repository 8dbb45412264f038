// Stand-in for the ad service's listener base class.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** An ad has loaded. */
	public void d() {
	}

	/** No ad could be loaded. */
	public void a(int errorCode) {
	}
}
