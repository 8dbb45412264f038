/*
 * Switches a banner view's visibility from the ad callbacks. The constructor that takes
 * MainActivity reads its adView field, so that field must already be set when the listener is
 * made.
 */
package estar.edu.vn.testvocabularyielts;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the main screen's banner visible. onAdFailedToLoad(int) hides it with GONE so
 * it takes no layout space. TestAdListener does the same for the test screen.
 */
class MainAdListener extends AdListener {
	final View banner;

	MainAdListener(MainActivity main) {
		this(main.adView);
	}

	MainAdListener(View banner) {
		this.banner = banner;
	}

	@Override
	public void onAdLoaded() {
		// Show AdView when ad is loaded
		banner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Hide AdView when ad is not available
		banner.setVisibility(View.GONE);
	}
}
