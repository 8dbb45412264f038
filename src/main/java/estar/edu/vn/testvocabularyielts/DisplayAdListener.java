package estar.edu.vn.testvocabularyielts;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * d() makes the banner visible. a(int) hides it with GONE so it takes no layout space.
 */
class DisplayAdListener extends a_2 {
	final ActivityDisplay display;

	DisplayAdListener(ActivityDisplay display) {
		this.display = display;
	}

	@Override
	public void d() {
		// Show AdView when ad is loaded
		display.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(int errorCode) {
		// Hide AdView when ad is not available
		display.adView.setVisibility(View.GONE);
	}
}
