/*
 * Inherits all its behaviour from RowButton1Listener and adds no state or override.
 */
package estar.edu.vn.testvocabularyielts;

/**
 * Opens the test whose number the tapped button shows, as RowButton1Listener does.
 */
class RowButton2Listener extends RowButton1Listener {

	RowButton2Listener(RowAdapter adapter) {
		super(adapter);
	}
}
