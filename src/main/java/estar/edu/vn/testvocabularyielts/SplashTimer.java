/*
 * Counts down with CountDownTimer and acts only when the time is up, once start() has been called.
 * onTick is empty, so countDownInterval has no visible effect. onFinish closes the dialog unless
 * the activity is already finishing.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Dismisses the splash dialog when the time is up.
 */
public class SplashTimer extends CountDownTimer {
	private final Activity activity;
	private final Dialog dialog;

	public SplashTimer(Activity activity, long millisInFuture, long countDownInterval, Dialog dialog) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// A finishing activity's windows, the splash among them, are removed when it is destroyed
		if (!activity.isFinishing()) {
			dialog.dismiss();
		}
	}
}
