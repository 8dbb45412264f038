/*
 * Checks TestActivity in Robolectric: the questions a numbered or random test loads and how they
 * are shown, picks kept across row recycling, the result and restart buttons, the font restart,
 * recreation, the about screen and ads on leaving. Tests open the activity from MainActivity's
 * menu, as the app does. They read state through TestActivity's static questions and adapter,
 * which hold the test shown last.
 */
package estar.edu.vn.testvocabularyielts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	// Opens a test from the main screen's menu, as the app does
	private static ActivityController<TestActivity> open(int testNum) {
		// MainActivity must start first so that its setup, including the database install, has
		// run.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_randomtest);
		// The menu's random-test intent is reused with its testNum replaced.
		Intent intent = shadowOf(main).getNextStartedActivity().putExtra("testNum", testNum);
		return Robolectric.buildActivity(TestActivity.class, intent).setup();
	}

	private static String answered(TestActivity test) {
		return ((TextView) test.findViewById(R.id.answered)).getText().toString();
	}

	private static View row(TestActivity test, int position, View recycled) {
		// Binds a row through the adapter directly; passing a recycled view exercises the reuse
		// path.
		return TestActivity.adapter.getView(position, recycled, (ListView) test.findViewById(R.id.testlist));
	}

	private static RadioButton option(View row, int id) {
		return row.findViewById(id);
	}

	@Test
	public void aNumberedTestShowsItsTenDecryptedQuestions() {
		TestActivity test = open(3).get();
		// testNum 3 shows as Test No.: 4, since the title is 1-based.
		assertEquals("Test No.: 4", answered(test));
		assertEquals(10, TestActivity.questions.length);
		// Ids run ten to a test, starting at 10 × testNum + 1, so test 3 holds ids 31 to 40.
		assertEquals(31, TestActivity.questions[0].id);
		assertEquals(40, TestActivity.questions[9].id);
		View row = row(test, 0, null);
		// Q.1 is the 1-based position in the test, not the id 31.
		assertEquals("Q.1 - Which word or phrase is closest in meaning to \u201chinder\u201d?",
				((TextView) row.findViewById(R.id.question)).getText().toString());
		assertTrue(option(row, R.id.option1).getText().length() > 0);
		// The answer text is bound from the start; result and restart change only its visibility.
		assertEquals("Answer: obstruct", ((TextView) row.findViewById(R.id.answer)).getText().toString());
		// The banner shows because AdView's loadAd reports success at once.
		assertEquals(View.VISIBLE, test.findViewById(R.id.ad).getVisibility());
	}

	@Test
	public void theRandomTestShowsTenQuestions() {
		TestActivity test = open(1000).get();
		assertEquals("Random test", answered(test));
		assertEquals(10, TestActivity.questions.length);
	}

	@Test
	public void aPickStaysCheckedWhenTheRowIsRecycled() {
		TestActivity test = open(0).get();
		View row = row(test, 0, null);
		option(row, R.id.option2).performClick();
		// The second option is index 1 in selected.
		assertEquals(1, TestActivity.questions[0].selected);
		row(test, 1, row);
		// Rebinding the view to question 1, which has no pick, clears the check the view carried.
		assertFalse(option(row, R.id.option2).isChecked());
		row(test, 0, row);
		// Binding back to question 0 takes the check from its selected field, not from the view.
		assertTrue(option(row, R.id.option2).isChecked());
	}

	@Test
	public void resultMarksThePicksAndStartAgainClearsThem() {
		TestActivity test = open(1).get();
		int[] rights = new int[2];
		for (int i = 0; i < 2; i++) {
			Question q = TestActivity.questions[i];
			// indexOf finds which option's text equals the answer, giving the right index from 0
			// to 3.
			rights[i] = java.util.Arrays.asList(q.optionA, q.optionB, q.optionC, q.optionD).indexOf(q.answer);
		}
		int[] ids = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };
		// The option after the right one, wrapping from 3 to 0, is always wrong.
		int wrongPick = ids[(rights[1] + 1) % 4];
		option(row(test, 0, null), ids[rights[0]]).performClick();
		option(row(test, 1, null), wrongPick).performClick();

		test.findViewById(R.id.btn_result).performClick();
		// One pick out of ten is right; the eight unpicked questions score nothing.
		assertEquals("Test No.: 2 - Right: 1/10", answered(test));
		View right = row(test, 0, null), wrong = row(test, 1, null);
		assertEquals(View.VISIBLE, right.findViewById(R.id.answer).getVisibility());
		assertEquals(0xFF267F00, option(right, ids[rights[0]]).getCurrentTextColor());
		// A right pick and a wrong pick get different text colours.
		assertEquals(0xFFFF0000, option(wrong, wrongPick).getCurrentTextColor());
		// A finished row locks every option, not only the picked one.
		assertFalse(option(wrong, R.id.option1).isEnabled());

		test.findViewById(R.id.btn_test).performClick();
		assertEquals("Test No.: 2", answered(test));
		right = row(test, 0, null);
		// Start again hides the answer, clears the pick and enables the options on freshly bound
		// rows.
		assertEquals(View.INVISIBLE, right.findViewById(R.id.answer).getVisibility());
		assertFalse(option(right, ids[rights[0]]).isChecked());
		assertTrue(option(right, R.id.option1).isEnabled());
	}

	@Test
	public void aFontSizeRestartsTheTestWithTheNewSizeAndItsPicks() {
		ActivityController<TestActivity> controller = open(2);
		TestActivity test = controller.get();
		option(row(test, 0, null), R.id.option2).performClick();
		// The small-font item saves a size and rebuilds the activity, which the controller then
		// holds.
		shadowOf(test).clickMenuItem(R.id.submenu_smallfont);
		ShadowLooper.idleMainLooper();
		TestActivity restarted = controller.get();
		assertNotSame(test, restarted);
		assertEquals("Test No.: 3", answered(restarted));
		View row = row(restarted, 0, null);
		// The pick made before the rebuild outlives it, and the title keeps the same test number.
		assertTrue(option(row, R.id.option2).isChecked());
		// Small font is 17 dp, turned into pixels with the display metrics before the comparison.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17,
				restarted.getResources().getDisplayMetrics());
		assertEquals(px, ((TextView) row.findViewById(R.id.question)).getTextSize(), 0.01);
	}

	@Test
	public void aRecreatedTestKeepsItsTest() {
		ActivityController<TestActivity> controller = open(4);
		// recreate destroys and rebuilds the activity, as a configuration change does.
		controller.recreate();
		assertEquals("Test No.: 5", answered(controller.get()));
		// Index 4 starts at id 41, ten ids per test.
		assertEquals(41, TestActivity.questions[0].id);
	}

	@Test
	public void aRecreatedRandomTestKeepsItsQuestionsPicksAndResult() {
		ActivityController<TestActivity> controller = open(1000);
		option(row(controller.get(), 3, null), R.id.option4).performClick();
		controller.get().findViewById(R.id.btn_result).performClick();
		// The random set's ids are recorded to check that recreation keeps the same questions
		// rather than drawing new ones.
		int[] ids = Arrays.stream(TestActivity.questions).mapToInt(q -> q.id).toArray();
		String result = answered(controller.get());
		controller.recreate();
		assertArrayEquals(ids, Arrays.stream(TestActivity.questions).mapToInt(q -> q.id).toArray());
		assertEquals(result, answered(controller.get()));
		View row = row(controller.get(), 3, null);
		assertTrue(option(row, R.id.option4).isChecked());
		// The finished state also survives recreation: the option is checked but locked.
		assertFalse(option(row, R.id.option4).isEnabled());
	}

	@Test
	public void aboutShowsTheAboutTextAndBackAndExitCloseTheScreens() throws Exception {
		TestActivity test = open(0).get();
		shadowOf(test).clickMenuItem(R.id.menu_aboutus);
		ActivityDisplay about = Robolectric
				.buildActivity(ActivityDisplay.class, shadowOf(test).getNextStartedActivity()).setup().get();
		// The about screen shows the aboutus.txt copied into the files folder at first start.
		assertEquals(AppUtils.readFile(about.getFileStreamPath("aboutus.txt")),
				((TextView) about.findViewById(R.id.txtessay)).getText().toString());
		assertTrue(((TextView) about.findViewById(R.id.txttitle)).getText().toString().startsWith("About us"));
		shadowOf(about).clickMenuItem(R.id.submenu_largefont);
		// The font change restarts ActivityDisplay, so the next started intent builds a new one.
		about = Robolectric.buildActivity(ActivityDisplay.class, shadowOf(about).getNextStartedActivity()).setup().get();
		// Large font is 21 dp, the size MainActivityTest sees saved.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, about.getResources().getDisplayMetrics()),
				((TextView) about.findViewById(R.id.txtessay)).getTextSize(), 0.01);

		shadowOf(about).clickMenuItem(R.id.menu_goback);
		assertTrue(about.isFinishing());
		shadowOf(test).clickMenuItem(R.id.menu_exit);
		assertTrue(test.isFinishing());
	}

	@Test
	public void leavingShowsTheInterstitialEveryOtherTimeAndAFailedBannerIsHidden() {
		ActivityController<TestActivity> first = open(0);
		// The failure callback is called directly, since this AdView only ever reports success.
		new TestAdListener(first.get()).onAdFailedToLoad(3);
		assertEquals(View.GONE, first.get().findViewById(R.id.ad).getVisibility());

		// adShown is set by hand so that the next leave can be seen flipping it.
		MainActivity.adShown = true;
		first.pause().stop().destroy();
		assertFalse(MainActivity.adShown);
		Robolectric.buildActivity(ActivityDisplay.class).setup().pause().stop().destroy();
		// Leaving TestActivity clears the flag and the next leave, from ActivityDisplay, sets it
		// again, so it alternates.
		assertTrue(MainActivity.adShown);
	}
}
