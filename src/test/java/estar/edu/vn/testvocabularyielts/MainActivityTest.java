/*
 * Drives MainActivity in Robolectric to check the first-start install, the list shown once focus
 * arrives, the intents sent by buttons and menu items, exit, the splash, crash-handler chaining
 * and the saved font size. Several tests start the activity more than once to see what carries
 * over between starts: files, the static databaseHelper and the splash dialog.
 */
package estar.edu.vn.testvocabularyielts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static ActivityController<MainActivity> start() {
		// setup runs the lifecycle up to resume and visible but gives no window focus, so tests
		// that need the list add it themselves.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void firstStartInstallsOnceAndListsTestsInRowsOfThree() throws Exception {
		ActivityController<MainActivity> controller = start();
		MainActivity main = controller.get();
		for (String name : new String[] { "aboutus.txt", "version7.txt", "background.jpg" }) {
			assertTrue(name, main.getFileStreamPath(name).exists());
		}
		// The database goes to the databases folder, never to the files folder.
		assertFalse(main.getFileStreamPath(DbConstants.DATABASE_NAME).exists());
		assertTrue(main.getDatabasePath(DbConstants.DATABASE_NAME).exists());

		ListView list = main.findViewById(R.id.list);
		// The list stays INVISIBLE until the window gains focus and the looper runs.
		assertEquals(View.INVISIBLE, list.getVisibility());
		controller.windowFocusChanged(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getChildCount());
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		// Numbers run on across rows of three, so row 1, the second row, holds buttons 4 to 6.
		assertEquals("4", ((Button) row.findViewById(R.id.btn1)).getText().toString());
		assertEquals("6", ((Button) row.findViewById(R.id.btn3)).getText().toString());

		// The install marker stops the next start from copying again
		try (FileOutputStream out = new FileOutputStream(main.getFileStreamPath("aboutus.txt"))) {
			out.write("changed".getBytes());
		}
		start();
		assertEquals("changed", AppUtils.readFile(main.getFileStreamPath("aboutus.txt")));
	}

	@Test
	public void aFirstInstallThatFailsIsRetriedOnTheNextStart() {
		// The application context serves because no activity exists yet, and it shares the same
		// files folder.
		File background = RuntimeEnvironment.getApplication().getFileStreamPath("background.jpg");
		// A folder in its place makes the picture's copy throw
		assertTrue(background.mkdirs());
		MainActivity main = start().get();
		// The failed picture copy stops the install before version7.txt is written, so the next
		// start tries again.
		assertFalse(main.getFileStreamPath("version7.txt").exists());

		// delete succeeds on the still empty folder, which clears the way for the retry.
		assertTrue(background.delete());
		start();
		assertTrue(background.isFile());
		assertTrue(main.getFileStreamPath("version7.txt").exists());
		assertFalse(main.getFileStreamPath(DbConstants.DATABASE_NAME).exists());
	}

	@Test
	public void tappingANumberedButtonOpensThatTest() {
		ActivityController<MainActivity> controller = start().windowFocusChanged(true);
		ShadowLooper.idleMainLooper();
		ListView list = controller.get().findViewById(R.id.list);
		// This button reads 4, so the intent carries the 0-based 3.
		list.getChildAt(1).findViewById(R.id.btn1).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("testNum", -1));
	}

	@Test
	public void exitClosesTheDatabaseAndTheNextStartShowsTheSplashOnce() {
		MainActivity main = start().get();
		shadowOf(main).clickMenuItem(R.id.menu_exit);
		assertTrue(main.isFinishing());
		// Exit closed the static databaseHelper's database, so any query after it throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> MainActivity.databaseHelper.runQuery("SELECT 1"));

		start();
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		// Moving the main looper's clock on by 3500 ms lets the splash time run out and the dialog
		// close.
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertFalse(splash.isShowing());
		start();
		// The third start opens no new dialog, so the latest one is still that splash.
		assertSame(splash, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aCrashIsHandedOnToTheHandlerThatWasThere() {
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> seen = new ArrayList<>();
		// A recording handler is installed first, so the test sees what the handler set up by
		// start passes on.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> seen.add(ex));
		try {
			start();
			Throwable crash = new RuntimeException("crash");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			// The crash arrives exactly once, not twice through a nested handler.
			assertEquals(Collections.singletonList(crash), seen);
		} finally {
			// Restoring the original handler keeps the recorder out of later tests.
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
	}

	@Test
	public void menuOpensTheRandomTestAndTheAboutScreenAndSavesTheFontSize() {
		MainActivity main = start().get();
		shadowOf(main).clickMenuItem(R.id.menu_randomtest);
		// The random test is requested with testNum 1000.
		assertEquals(1000, shadowOf(main).getNextStartedActivity().getIntExtra("testNum", -1));
		shadowOf(main).clickMenuItem(R.id.menu_aboutus);
		assertEquals(ActivityDisplay.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		shadowOf(main).clickMenuItem(R.id.submenu_largefont);
		// Large font saves 21; with nothing saved, getPreference gives 19.
		assertEquals("21", AppUtils.getPreference("listitem_textsize", main));
		// The font change finishes the screen and starts a new MainActivity.
		assertTrue(main.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
