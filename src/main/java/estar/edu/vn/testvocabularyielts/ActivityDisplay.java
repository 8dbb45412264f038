/*
 * Shows the about text from aboutus.txt in internal storage, at the size stored under the
 * listitem_textsize preference, with a banner ad and an interstitial ad. The file is read once in
 * onCreate and put on screen in onResume. The font items store 17, 19 or 21 and restart the screen
 * so that onCreate applies the new size. onDestroy shows the interstitial only when it has loaded
 * and MainActivity.adShown is true, then clears that shared flag; otherwise it sets the flag.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class ActivityDisplay extends Activity {
	private TextView titleView, essayView;
	private String aboutText;
	/**
	 * Package-private so that DisplayAdListener can show or hide the banner when a load succeeds
	 * or fails.
	 */
	AdView adView;
	private AdRequest adRequest;
	private InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);

		try {
			aboutText = AppUtils.readFile(getFileStreamPath("aboutus.txt"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		titleView = (TextView) findViewById(R.id.txttitle);
		essayView = (TextView) findViewById(R.id.txtessay);
		String textSizeString = AppUtils.getPreference("listitem_textsize", getApplicationContext());
		// The stored value must parse as a float, e.g. "19" gives 19 dip; any other text makes
		// parseFloat throw.
		essayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(textSizeString));
		
		// Create an ad request.
		adRequest = new AdRequest.Builder().build();
		adView = (AdView) findViewById(R.id.ad);
		interstitialAd = new InterstitialAd(this);
		// Use the banner's ad unit id for the interstitial ad
		interstitialAd.setAdUnitId(adView.getAdUnitId());
		// Loaded here so that it can be ready by the time onDestroy tries to show it.
		interstitialAd.loadAd(adRequest);
		adView.setAdListener(new DisplayAdListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_other, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		//Show interstitial ad when leaving this screen
		if (interstitialAd.isLoaded() && MainActivity.adShown) {
			interstitialAd.show();
			//Do not show ad when finishing others activities
			MainActivity.adShown = false;
		} else {
			//Allow the ad next time
			MainActivity.adShown = true;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.submenu_smallfont:
			AppUtils.savePreference("listitem_textsize", "17", getApplicationContext());
			// Finishing and restarting with the same intent runs onCreate again, which reads the
			// new size.
			finish();
			startActivity(getIntent());
			return true;
		case R.id.submenu_mediumfont:
			AppUtils.savePreference("listitem_textsize", "19", getApplicationContext());
			finish();
			startActivity(getIntent());
			return true;
		case R.id.submenu_largefont:
			AppUtils.savePreference("listitem_textsize", "21", getApplicationContext());
			finish();
			startActivity(getIntent());
			return true;
		case R.id.menu_aboutus:

			return true;
		case R.id.menu_goback:
			finish();
			return true;
		case R.id.menu_exit:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		titleView.setText("About us\r\nwww.language-school.example");
		essayView.setText(aboutText);
		adView.loadAd(adRequest);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
