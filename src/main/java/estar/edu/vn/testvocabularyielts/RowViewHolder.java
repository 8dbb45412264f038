/*
 * Holds a row's three Buttons, which stay null until the code building the row sets them, and the
 * owning RowAdapter.
 */
package estar.edu.vn.testvocabularyielts;

import android.widget.Button;

/**
 * Kept in the row's tag so recycled rows skip findViewById.
 */
public class RowViewHolder {
	Button button1, button2, button3;
	final RowAdapter owner;

	public RowViewHolder(RowAdapter owner) {
		this.owner = owner;
	}
}
