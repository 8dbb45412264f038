// Stand-in for the ad service's banner view: it serves no ads, and a load reports success at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final String adUnitId;
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adUnitId = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.google.ads", "adUnitId");
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/**
	 * The real AdView fetches over the network and reports later.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onAdLoaded();
	}

	public void destroy() {
		listener = null;
	}

	public void pause() {
	}
}
