/*
 * Reads the tapped Button's label as a 1-based test number. It then starts TestActivity through
 * the adapter's context, with the 0-based number in the testNum extra. A label that is not a whole
 * number makes parseInt throw NumberFormatException.
 */
package estar.edu.vn.testvocabularyielts;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

/**
 * Opens the test whose number the tapped button shows. RowButton2Listener and RowButton3Listener
 * do the same for the row's other buttons.
 */
class RowButton1Listener implements View.OnClickListener {
	final RowAdapter adapter;

	RowButton1Listener(RowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// Button "4" opens the 0-based test 3
		int testNumber = Integer.parseInt(((Button) view).getText().toString());
		Intent intent = new Intent(adapter.context, TestActivity.class);
		intent.putExtra("testNum", testNumber - 1);
		adapter.context.startActivity(intent);
	}
}
