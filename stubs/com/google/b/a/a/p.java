// Stand-in for the analytics tracker: it sends nothing and only logs each screen's start and stop.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class p {
	private static p tracker;

	/** The one tracker. */
	public static synchronized p a(Context context) {
		if (tracker == null)
			tracker = new p();
		return tracker;
	}

	/** A screen has started. */
	public void a(Activity activity) {
		Log.i("Tracker", "start " + activity.getClass().getSimpleName());
	}

	/** A screen has stopped. */
	public void b(Activity activity) {
		Log.i("Tracker", "stop " + activity.getClass().getSimpleName());
	}
}
