/*
 * Runs one test: it picks question rows from the database, decrypts their fields with AesDecryptor
 * and shows them through QuestionAdapter. The question array and the adapter are static so that
 * AnswerClickListener can store a pick and redraw the list. onSaveInstanceState writes the
 * question ids with each pick and finished flag. On recreation, e.g. after a font change, onCreate
 * reads them back to rebuild the same test in the same order. Closing the screen may show the
 * interstitial, alternating with ActivityDisplay through MainActivity.adShown.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class TestActivity extends Activity {
	public static Question questions[];
	public static QuestionAdapter adapter;
	public static String title;
	int testNumber;
	int questionsPerTest;
	private ListView testList;
	AdView adView;
	private AdRequest adRequest;
	private InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		// Stays null on a fresh start; only a recreated screen has saved ids.
		ArrayList<Integer> savedIds = null;
		if (savedInstanceState != null) {
			testNumber = savedInstanceState.getInt("testNum");
			questionsPerTest = savedInstanceState.getInt("questionpertest");
			// The questions that the test showed, in their order
			savedIds = savedInstanceState.getIntegerArrayList("ids");
		} else {
			// A fresh start needs a "testNum" extra: 1000 for a random test, otherwise a
			// zero-based test number.
			testNumber = this.getIntent().getExtras().getInt("testNum");
			// Kept in the saved state so that a recreated test covers the same block of ids.
			questionsPerTest = MainActivity.questionsPerTest;
		}
		String query;
		String[] args = null;

		if (testNumber == 1000) {
			title = "Random test";
			// Ten random rows, whatever questionsPerTest holds.
			query = "SELECT * FROM question ORDER BY RANDOM() LIMIT 10";
			// A recreated random test reads the same questions again
			if (savedIds != null) {
				// Example: saved ids [7, 3, 12] give "_id IN (?,?,?)" with args {"7", "3", "12"}.
				// Without ORDER BY the rows can return in any order, which the loop below puts
				// right.
				query = "SELECT * FROM question WHERE _id IN ("
						+ TextUtils.join(",", Collections.nCopies(savedIds.size(), "?")) + ")";
				args = TextUtils.join(",", savedIds).split(",");
			}
		} else {
			title = "Test No.: " + (testNumber + 1);
			// Example: testNumber 2 with 10 per test gives ids 21 to 30 and the title "Test No.:
			// 3"; a gap in the ids yields fewer questions.
			int start = testNumber * questionsPerTest + 1;
			query = "SELECT * FROM question WHERE _id BETWEEN " + (start)
					+ " AND " + (start + questionsPerTest - 1);
		}
		TextView answered = (TextView) findViewById(R.id.answered);
		answered.setText(title);

		DatabaseHelper dbHelper = new DatabaseHelper(this);
		dbHelper.openDatabase();
		Cursor testCursor = dbHelper.runQuery(query, args);
		dbHelper.closeDatabase();

		AesDecryptor decryptor = new AesDecryptor();
		int id, ans;
		boolean finished;
		String quesString, optiona, optionb, optionc, optiond, answer;

		// Sized by the rows returned. The do-while reads the current row before moving, so the
		// cursor must arrive on its first row and hold at least one.
		questions = new Question[testCursor.getCount()];
		int j = 0;
		do {
			id = testCursor.getInt(testCursor
					.getColumnIndex("_id"));
			quesString = testCursor.getString(testCursor
					.getColumnIndex("question"));
			answer = testCursor.getString(testCursor
					.getColumnIndex("answer"));
			optiona = testCursor
					.getString(testCursor
							.getColumnIndex("optiona"));
			optionb = testCursor
					.getString(testCursor
							.getColumnIndex("optionb"));
			optionc = testCursor
					.getString(testCursor
							.getColumnIndex("optionc"));
			optiond = testCursor
					.getString(testCursor
							.getColumnIndex("optiond"));
			// -1 means no option picked, the value QuestionAdapter treats as none.
			ans = -1;
			finished = false;
			// A recreated test puts each question back in its place with its pick and state
			if (savedIds != null) {
				// Puts each row back at its saved index, since the IN query loses the order; the
				// selected and finished arrays share that index.
				j = savedIds.indexOf(id);
				ans = savedInstanceState.getIntArray("selected")[j];
				finished = savedInstanceState.getBooleanArray("finished")[j];
			}
			try {
				// The "Q.n" number is added after decrypting and comes from the row's place in the
				// test.
				quesString = "Q." + (j + 1) + " - " + decryptor.decryptText(quesString);
				answer = decryptor.decryptText(answer);
				optiona = decryptor.decryptText(optiona);
				optionb = decryptor.decryptText(optionb);
				optionc = decryptor.decryptText(optionc);
				optiond = decryptor.decryptText(optiond);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			questions[j] = new Question(id, quesString, optiona, optionb,
					optionc, optiond, answer, ans, finished);
			j++;

		} while (testCursor.moveToNext());
		testCursor.close();

		// Stored statically for AnswerClickListener, which calls notifyDataSetChanged on it.
		adapter = new QuestionAdapter(this, R.layout.listview_row, questions);
		testList = (ListView) findViewById(R.id.testlist);
		Button btntest = (Button) findViewById(R.id.btn_test);
		Button btnresult = (Button) findViewById(R.id.btn_result);
		btntest.setOnClickListener(new StartTestListener(this));
		btnresult.setOnClickListener(new ResultClickListener(this));

		// Create an ad request.
		adRequest = new AdRequest.Builder().build();
		adView = (AdView) findViewById(R.id.ad);
		interstitialAd = new InterstitialAd(this);
		// Use the banner's ad unit id for the interstitial ad
		interstitialAd.setAdUnitId(adView.getAdUnitId());
		interstitialAd.loadAd(adRequest);
		adView.setAdListener(new TestAdListener(this));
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
		// Show full ad when the current test is finished
		if (interstitialAd.isLoaded() && MainActivity.adShown) {
			interstitialAd.show();
			// Do not show ad when finishing others activities
			MainActivity.adShown = false;
		} else {
			// Allow the ad next time
			MainActivity.adShown = true;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// QuestionAdapter reads the stored size back on each bind.
		case R.id.submenu_smallfont:
			AppUtils.savePreference("listitem_textsize", "17", getApplicationContext());
			// Recreated, so that the test keeps its questions and picks
			recreate();
			return true;
		case R.id.submenu_mediumfont:
			AppUtils.savePreference("listitem_textsize", "19", getApplicationContext());
			// Recreated, so that the test keeps its questions and picks
			recreate();
			return true;
		case R.id.submenu_largefont:
			AppUtils.savePreference("listitem_textsize", "21", getApplicationContext());
			// Recreated, so that the test keeps its questions and picks
			recreate();
			return true;
		case R.id.menu_aboutus:
			String aboutText = "About us";
			// Read the about text to pass it along
			try {
				aboutText = AppUtils
						.readFile(getFileStreamPath("aboutus.txt"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent aboutIntent = new Intent(this, ActivityDisplay.class);
			aboutIntent.putExtra("aboutus", aboutText);
			startActivity(aboutIntent);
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
		testList.setAdapter(adapter);
		adView.loadAd(adRequest);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("testNum", testNumber);
		outState.putInt("questionpertest", questionsPerTest);
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// ids, selected and finished are parallel: entry i describes questions[i], so their order
		// is the test's order. Example: a second question with id 12 and option 0 picked gives
		// ids[1] 12 and selected[1] 0.
		int[] selected = new int[questions.length];
		boolean[] finished = new boolean[questions.length];
		for (int i = 0; i < questions.length; i++) {
			ids.add(questions[i].id);
			selected[i] = questions[i].selected;
			finished[i] = questions[i].finished;
		}
		outState.putIntegerArrayList("ids", ids);
		outState.putIntArray("selected", selected);
		outState.putBooleanArray("finished", finished);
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
