package estar.edu.vn.testvocabularyielts;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the banner visible. onAdFailedToLoad(int) hides it with GONE so it takes no
 * layout space.
 */
class DisplayAdListener extends AdListener {
	final ActivityDisplay display;

	DisplayAdListener(ActivityDisplay display) {
		this.display = display;
	}

	@Override
	public void onAdLoaded() {
		// Show AdView when ad is loaded
		display.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Hide AdView when ad is not available
		display.adView.setVisibility(View.GONE);
	}
}
