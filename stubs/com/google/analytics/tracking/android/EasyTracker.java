// Stand-in for the analytics tracker: it sends nothing and only logs each screen's start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EasyTracker {
	private static EasyTracker tracker;

	public static synchronized EasyTracker getInstance(Context context) {
		if (tracker == null)
			tracker = new EasyTracker();
		return tracker;
	}

	public void activityStart(Activity activity) {
		Log.i("Tracker", "start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i("Tracker", "stop " + activity.getClass().getSimpleName());
	}
}
