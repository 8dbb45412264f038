/*
 * Scores the static TestActivity.questions array in place and writes the score after
 * TestActivity.title in the answered view. It then refreshes TestActivity.adapter so that every
 * row is redrawn locked. questions, title and adapter must all be set before the first click.
 */
package estar.edu.vn.testvocabularyielts;

import android.view.View;
import android.widget.TextView;

/**
 * Finishes the test: every row shows its answer and locks its options, and the count of right
 * picks follows the title.
 */
class ResultClickListener implements View.OnClickListener {
	final TestActivity activity;

	ResultClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int right = 0;
		for (Question question : TestActivity.questions) {
			question.finished = true;
			// The order matches selected: 0 is optionA and 3 is optionD.
			String[] options = { question.optionA, question.optionB, question.optionC, question.optionD };
			// As in QuestionAdapter, a pick is right when its text is the answer's
			if (question.selected >= 0 && options[question.selected].equals(question.answer)) {
				// The selected >= 0 check keeps -1, meaning no pick, from indexing the array.
				right++;
			}
		}
		((TextView) activity.findViewById(R.id.answered)).setText(TestActivity.title + " - Right: " + right
				+ "/" + TestActivity.questions.length);
		// The list rebinds its visible rows, now with finished set.
		TestActivity.adapter.notifyDataSetChanged();
	}
}
