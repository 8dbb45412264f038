/*
 * Resets the static TestActivity.questions in place and puts TestActivity.title back in the
 * answered view. It then refreshes TestActivity.adapter so that rows are redrawn unchecked and
 * unlocked, undoing what ResultClickListener does.
 */
package estar.edu.vn.testvocabularyielts;

import android.view.View;
import android.widget.TextView;

/**
 * Starts the test again: clears every pick and the finished state, and puts the title back.
 */
class StartTestListener implements View.OnClickListener {
	final TestActivity activity;

	StartTestListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		for (Question question : TestActivity.questions) {
			question.setSelected(-1);
			question.finished = false;
		}
		((TextView) activity.findViewById(R.id.answered)).setText(TestActivity.title);
		TestActivity.adapter.notifyDataSetChanged();
	}
}
