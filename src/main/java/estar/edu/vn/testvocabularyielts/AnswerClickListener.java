/*
 * Stores a tapped option: the row comes from the parent RadioGroup's tag_row and the index 0 to 3
 * from the button's tag_id, then the list is redrawn.
 */
package estar.edu.vn.testvocabularyielts;

import android.view.View;
import android.widget.RadioGroup;

class AnswerClickListener implements View.OnClickListener {
	final QuestionAdapter adapter;

	AnswerClickListener(QuestionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		int row = (Integer) ((RadioGroup) view.getParent()).getTag(R.id.tag_row);
		int id = (Integer) view.getTag(R.id.tag_id);

		TestActivity.questions[row].setSelected(id);
		TestActivity.adapter.notifyDataSetChanged();
	}
}
