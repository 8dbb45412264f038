// Stand-in for the ad service's banner view: it serves no ads, and a load reports success at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private final String adUnitId;
	private a_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		adUnitId = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.google.ads", "adUnitId");
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** Loads an ad for the request. */
	public void a(b_2 request) {
		if (listener != null)
			listener.d();
	}

	/** Destroys the banner. */
	public void a() {
		listener = null;
	}

	/** Pauses the banner. */
	public void b() {
	}
}
