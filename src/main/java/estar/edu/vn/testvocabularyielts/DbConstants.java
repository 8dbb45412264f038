package estar.edu.vn.testvocabularyielts;

/**
 * Names of the bundled database.
 */
public class DbConstants {
	// The same as the asset's file name
	public static final String DATABASE_NAME = "test_vocabulary_ielts.db";
}
