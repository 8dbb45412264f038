/*
 * Gives the screens small helpers for files, the default shared preferences and the display size.
 * copyStreamToFile, copyFile and readFile all move bytes through one private copy loop with an 8
 * KB buffer, and copyFile opens the source stream for copyStreamToFile to close. Values saved with
 * savePreference go to the app-wide default SharedPreferences, so every screen reading that key
 * sees them.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File, preference and screen helpers shared by the screens.
 */
public class AppUtils {

	public static boolean fileExists(File file) {
		return file.exists();
	}

	// Writes the stream to the file, making the file's folder, and closes the stream
	public static void copyStreamToFile(InputStream in, File file) throws IOException {
		// The destination needs a parent folder; mkdirs does nothing when the folder already
		// exists.
		file.getParentFile().mkdirs();
		try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
			copy(input, out);
		}
	}

	public static void copyFile(File src, File dest) throws IOException {
		copyStreamToFile(new FileInputStream(src), dest);
	}

	// The whole file as UTF-8 text
	public static String readFile(File file) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream in = new FileInputStream(file)) {
			copy(in, text);
		}
		return text.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		// read returns -1 at the end of the stream, which ends the loop, and each pass writes only
		// the bytes just read, so a last chunk of 100 bytes writes 100, not 8192.
		while ((count = in.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
	}

	public static void savePreference(String key, String value, Context context) {
		// apply updates the in-memory values at once and writes them to disk in the background.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	// "19", the medium font size, while nothing is saved
	public static String getPreference(String key, Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "19");
	}

	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
