/*
 * Plain data holder with no logic: the constructor sets the fields once and they are read
 * directly.
 */
package estar.edu.vn.testvocabularyielts;

/**
 * The titles of the three test buttons in one row of the main list.
 */
public class RowItem {
	String title1, title2, title3;

	public RowItem(String title1, String title2, String title3) {
		this.title1 = title1;
		this.title2 = title2;
		this.title3 = title3;
	}
}
