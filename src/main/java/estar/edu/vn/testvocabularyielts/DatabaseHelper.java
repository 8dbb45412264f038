/*
 * Wraps one read-only SQLite connection to the question data. createDatabase must run before
 * openDatabase, because it copies the asset into the databases folder on first use. openDatabase
 * keeps the connection in database until closeDatabase, and runQuery reads through it.
 */
package estar.edu.vn.testvocabularyielts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

/**
 * Opens the bundled question database from the app's databases folder and runs queries on it.
 */
public class DatabaseHelper {
	private final Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		this.context = context;
	}

	// Puts the bundled database into the databases folder when it isn't there
	public void createDatabase() {
		File dbFile = context.getDatabasePath(DbConstants.DATABASE_NAME);
		// An existing file is never overwritten, so a changed asset reaches only a fresh install.
		if (AppUtils.fileExists(dbFile))
			return;
		try {
			AppUtils.copyStreamToFile(context.getAssets().open(DbConstants.DATABASE_NAME), dbFile);
		} catch (IOException e) {
			// The failure is only printed and is not passed on to the caller.
			e.printStackTrace();
		}
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DbConstants.DATABASE_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public Cursor runQuery(String query) {
		return runQuery(query, null);
	}

	// The cursor is on its first row; args fill the query's ? marks
	public Cursor runQuery(String query, String[] args) {
		Cursor cursor = database.rawQuery(query, args);
		// On an empty result moveToFirst returns false and the cursor has no current row.
		cursor.moveToFirst();
		return cursor;
	}

	public void closeDatabase() {
		database.close();
	}
}
