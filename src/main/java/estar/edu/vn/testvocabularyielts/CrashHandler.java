/*
 * Chains onto the default uncaught-exception handler: the constructor records whichever handler is
 * installed, skipping past an earlier CrashHandler so that handlers never nest, and
 * uncaughtException logs the crash with the activity's class and thread before passing it on.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that this one replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private final Activity activity;
	private final Thread.UncaughtExceptionHandler previous;

	public CrashHandler(Activity activity) {
		this.activity = activity;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Each start of MainActivity makes a new handler: hand on past the ones it made before
		previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashHandler", "Crash in " + activity.getClass().getSimpleName() + " on " + thread.getName(), ex);
		// With no earlier handler the crash is only logged.
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
