package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Entry screen. It installs the bundled files once, opens the shared database and lists the tests
 * as rows of three buttons.
 */
public class MainActivity extends Activity {
	// A helper for accessing SQLite database
	public static DatabaseHelper databaseHelper;

	// The variable checks if a splash screen should be displayed before
	// activity onCreate has been called
	private static int splashPending = 1;
	// The number of questions per test
	public static int questionsPerTest = 10;
	// Check to prevent show previous ads immediately after starting new activities
	public static boolean adShown = true;
	private RowItem[] rowItems;
	private RowAdapter adapter;
	private ListView listView;
	AdView adView;
	private AdRequest adRequest;
	final Context context = this;

	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey flag to false by reflection. If the
	 * field is absent, getDeclaredField throws and the exception is only printed.
	 */
	public void disableHardwareMenuKey() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// A splash screen showing the background image in a dialog
	public void showSplashDialog() {
		Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView imageView = new ImageView(this);
		imageView.setImageURI(Uri.fromFile(getFileStreamPath("background.jpg")));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		dialog.setContentView(imageView);
		dialog.getWindow().setLayout(AppUtils.getScreenWidth(this), AppUtils.getScreenHeight(this));
		dialog.show();
		
		new SplashTimer(this, 3500L, 1000L, dialog).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set first so that crashes anywhere later in onCreate reach CrashHandler. It replaces the
		// default handler for every thread in the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		getWindow().setFormat(PixelFormat.RGBA_8888);
		
		// Check wifi is enabled before loading the ad
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}

		setContentView(R.layout.activity_main);
		
		// Force the overflow menu even on devices with a hardware menu key
		disableHardwareMenuKey();

		// Copy all files from the assets to internal storage when first installed
		if (!AppUtils.fileExists(getFileStreamPath("version7.txt"))) {
			// version7.txt is the install marker. It is copied last, so if any copy or the database
			// move throws, the marker is never written and all of them are retried on the next
			// launch.
			try {
				AppUtils.copyStreamToFile(getAssets().open("test_vocabulary_ielts.db"), getFileStreamPath("test_vocabulary_ielts.db"));
				AppUtils.copyStreamToFile(getAssets().open("aboutus.txt"), getFileStreamPath("aboutus.txt"));
				AppUtils.copyStreamToFile(getAssets().open("background.jpg"), getFileStreamPath("background.jpg"));

				// Move the database file into the databases folder
				File srcFile = getFileStreamPath(DbConstants.DATABASE_NAME);
				File desFile = getDatabasePath(DbConstants.DATABASE_NAME);
				// Finds the file only when DbConstants.DATABASE_NAME matches the asset copied
				// above. Otherwise the move is skipped.
				if (srcFile.exists()) {
					AppUtils.copyFile(srcFile, desFile);
					srcFile.delete();
				}
				AppUtils.copyStreamToFile(getAssets().open("version7.txt"), getFileStreamPath("version7.txt"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Show splash dialog only for the first time
		// It is shown again after the application is exited from the menu
		if (splashPending == 1) {
			// splashPending is static, so it survives restarts of this activity, such as the
			// font-size restart. The splash therefore shows once per process until menu_exit sets
			// it back to 1.
			showSplashDialog();
			splashPending = 0;
		}

		// A restart of this screen replaces the helper, so the one it had is closed first
		if (databaseHelper != null) {
			databaseHelper.closeDatabase();
		}
		databaseHelper = new DatabaseHelper(this);
		databaseHelper.createDatabase();
		databaseHelper.openDatabase();

		// Get total number of records in test_vocabulary database
		// Then calculate total number of test
		String query = "SELECT count(*) FROM question";
		// count(*) comes back as the single column of the query result.
		Cursor countCursor = databaseHelper.runQuery(query);
		int totalRecords = (int) countCursor.getFloat(0);
		countCursor.close();
		// Integer division already truncates. For example, 95 questions at 10 per test gives 9
		// tests.
		int testCount = (int) Math.floor(totalRecords / questionsPerTest);
		// Only whole rows of three are listed. For example, 11 tests give 3 rows, so tests 10 and
		// 11 get no button.
		int rowCount = (int) Math.floor(testCount / 3);
		rowItems = new RowItem[rowCount];

		// Generate button titles
		for (int i = 1; i <= rowCount; i++) {
			// Row i holds titles 3i-2, 3i-1 and 3i. For example, row 2 gets "4", "5" and "6".
			RowItem rowItem = new RowItem(""
					+ ((i - 1) * 3 + 1), ""
					+ ((i - 1) * 3 + 2), ""
					+ ((i - 1) * 3 + 3));
			rowItems[i - 1] = rowItem;
		}

		adapter = new RowAdapter(context, R.layout.listview_row_3button,
				rowItems);
		// The list stays hidden until onWindowFocusChanged has measured the button pane and set
		// the padding.
		listView = (ListView) findViewById(R.id.list);
		//Hide when loading in the first time then show when completed
		listView.setVisibility(View.INVISIBLE);

		// Create an ad request.
		adRequest = new AdRequest.Builder().build();

		// The banner ad view
		adView = (AdView) findViewById(R.id.ad);
		adView.setAdListener(new MainAdListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.submenu_smallfont:
			AppUtils.savePreference("listitem_textsize", "17", this);
			finish();
			startActivity(getIntent());
			return true;
		case R.id.submenu_mediumfont:
			AppUtils.savePreference("listitem_textsize", "19", this);
			finish();
			startActivity(getIntent());
			return true;
		case R.id.submenu_largefont:
			AppUtils.savePreference("listitem_textsize", "21", this);
			finish();
			startActivity(getIntent());
			return true;
		case R.id.menu_randomtest:
			Intent mainIntent = new Intent(context, TestActivity.class);
			// 1000 is the value TestActivity treats as the random test, not a test index.
			mainIntent.putExtra("testNum", 1000);
			startActivity(mainIntent);
			return true;
		case R.id.menu_aboutus:
			try {
				AppUtils.readFile(getFileStreamPath("aboutus.txt"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			mainIntent = new Intent(context, ActivityDisplay.class);
			startActivity(mainIntent);
			return true;
		case R.id.menu_exit:
			//Prepare to show the splash screen after totally finishing the application
			splashPending = 1;
			// The static databaseHelper is closed here. TestActivity opens its own helper for each
			// test.
			databaseHelper.closeDatabase();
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
		listView.setAdapter(adapter);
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
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			View btnsPane = findViewById(R.id.btns);
			// Widths are known only after layout, which is why this runs on focus rather than in
			// onCreate. Example: screen 720 and pane 600 give a gap of 60 and a left padding of
			// 57.
			int gap = (AppUtils.getScreenWidth(this) - btnsPane.getWidth()) / 2;
			listView.setPadding(gap-3, 0, 0, 0);
			//Display after completing loading to avoid glitches
			listView.setVisibility(View.VISIBLE);			
		}
	}
}
