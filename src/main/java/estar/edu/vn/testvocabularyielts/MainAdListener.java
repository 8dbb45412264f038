package estar.edu.vn.testvocabularyielts;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * d() makes the main screen's banner visible. a(int) hides it with GONE so it takes no layout
 * space. TestAdListener does the same for the test screen.
 */
class MainAdListener extends a_2 {
	final View banner;

	MainAdListener(MainActivity main) {
		this(main.adView);
	}

	MainAdListener(View banner) {
		this.banner = banner;
	}

	@Override
	public void d() {
		// Show AdView when ad is loaded
		banner.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(int errorCode) {
		// Hide AdView when ad is not available
		banner.setVisibility(View.GONE);
	}
}
