/*
 * Takes every behaviour from RowButton1Listener, with no state or override of its own.
 */
package estar.edu.vn.testvocabularyielts;

/**
 * Opens the test whose number the tapped button shows, as RowButton1Listener does.
 */
class RowButton3Listener extends RowButton1Listener {

	RowButton3Listener(RowAdapter adapter) {
		super(adapter);
	}
}
