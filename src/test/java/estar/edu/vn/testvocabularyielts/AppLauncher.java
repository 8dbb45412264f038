/*
 * Builds MainActivity through the full setup, gives it window focus and runs the main looper so
 * that queued work finishes. It then walks the list's rows and prints each row's button labels on
 * one line.
 */
package estar.edu.vn.testvocabularyielts;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as Android does and prints the main screen's test buttons. It is
 * no test: run it with mvn test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() {
		// Window focus is needed because the list stays INVISIBLE until it arrives, as
		// MainActivityTest checks.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper();
		ListView list = main.findViewById(R.id.list);
		// getChildCount counts only the rows the ListView has laid out, not every adapter item.
		for (int i = 0; i < list.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			StringBuilder line = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++) {
				// Every child is cast to Button, so a row holding any other view throws
				// ClassCastException.
				line.append("[ ").append(((Button) row.getChildAt(j)).getText()).append(" ] ");
			}
			System.out.println(line.toString().trim());
		}
	}
}
