/*
 * Binds each Question in the array to a list row with its text, four radio options and its answer,
 * reusing row views through QuestionViewHolder. Every bind writes the row position into the
 * RadioGroup's tag_row and the option index 0 to 3 into each button's tag_id, which
 * AnswerClickListener reads to store a pick. An unfinished question keeps its options enabled and
 * its answer hidden. Once finished, the answer shows, the options are disabled and the picked
 * option is coloured by whether its text equals the answer.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QuestionAdapter extends ArrayAdapter {

	Context context;
	int layoutResId;
	Question questions[] = null;

	public QuestionAdapter(Context context, int layoutResourceId,
			Question[] question) {
		super(context, layoutResourceId, question);
		this.layoutResId = layoutResourceId;
		this.context = context;
		// The same array the caller passed, so picks stored on TestActivity.questions appear on
		// the next getView.
		this.questions = question;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		QuestionViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResId, parent, false);
			holder = new QuestionViewHolder(this);
			holder.questionView = (TextView) row.findViewById(R.id.question);
			holder.optionsGroup = (RadioGroup) row.findViewById(R.id.options);
			holder.option1Button = (RadioButton) row.findViewById(R.id.option1);
			holder.option2Button = (RadioButton) row.findViewById(R.id.option2);
			holder.option3Button = (RadioButton) row.findViewById(R.id.option3);
			holder.option4Button = (RadioButton) row.findViewById(R.id.option4);
			holder.answerView = (TextView) row.findViewById(R.id.answer);
			row.setTag(holder);
		} else {
			// A recycled row still shows another question's texts, checks, colours and enabled
			// state, so everything below is set again.
			holder = (QuestionViewHolder) row.getTag();
		}

		Question question = questions[position];
		holder.questionView.setText(question.text);
		holder.option1Button.setText(question.optionA);
		holder.option2Button.setText(question.optionB);
		holder.option3Button.setText(question.optionC);
		holder.option4Button.setText(question.optionD);
		holder.answerView.setText("Answer: " + question.answer);

		// Use view tags to identify the selected button and save state of the
		// ListView
		holder.optionsGroup.setTag(R.id.tag_row, position);
		holder.option1Button.setTag(R.id.tag_id, 0);
		holder.option2Button.setTag(R.id.tag_id, 1);
		holder.option3Button.setTag(R.id.tag_id, 2);
		holder.option4Button.setTag(R.id.tag_id, 3);

		// Set all buttons to black color before changing to current color
		holder.option1Button.setTextColor(Color.BLACK);
		holder.option2Button.setTextColor(Color.BLACK);
		holder.option3Button.setTextColor(Color.BLACK);
		holder.option4Button.setTextColor(Color.BLACK);

		// Test has been done, disable all answer buttons
		if (question.finished) {
			holder.answerView.setVisibility(View.VISIBLE);
			// Disabling the group does not disable its buttons, so each child is disabled as well.
			holder.optionsGroup.setEnabled(false);
			for (int i = 0; i < holder.optionsGroup.getChildCount(); i++) {
				holder.optionsGroup.getChildAt(i).setEnabled(false);
			}
		} else {
			// INVISIBLE keeps the answer's space, so the row height does not change when it
			// appears.
			holder.answerView.setVisibility(View.INVISIBLE);
			for (int i = 0; i < holder.optionsGroup.getChildCount(); i++) {
				holder.optionsGroup.getChildAt(i).setEnabled(true);
			}
		}

		// Restore radiobuttons' state
		switch (question.selected) {
		case -1:
			// check(-1) clears whatever a recycled row had checked.
			holder.optionsGroup.check(-1);
			break;
		case 0:
			holder.option1Button.setChecked(true);
			if (question.finished) {
				if (question.optionA.equals(question.answer)) {
					holder.option1Button.setTextColor(Color.parseColor("#FF267F00"));
				} else {
					holder.option1Button.setTextColor(Color.RED);
				}
			}
			break;
		case 1:
			holder.option2Button.setChecked(true);
			if (question.finished) {
				if (question.optionB.equals(question.answer)) {
					holder.option2Button.setTextColor(Color.parseColor("#FF267F00"));
				} else {
					holder.option2Button.setTextColor(Color.RED);
				}
			}
			break;
		case 2:
			holder.option3Button.setChecked(true);
			if (question.finished) {
				if (question.optionC.equals(question.answer)) {
					holder.option3Button.setTextColor(Color.parseColor("#FF267F00"));
				} else {
					holder.option3Button.setTextColor(Color.RED);
				}
			}
			break;
		case 3:
			holder.option4Button.setChecked(true);
			if (question.finished) {
				if (question.optionD.equals(question.answer)) {
					holder.option4Button.setTextColor(Color.parseColor("#FF267F00"));
				} else {
					holder.option4Button.setTextColor(Color.RED);
				}
			}
			break;
		}

		// One listener serves all four buttons because it reads the row and index from the tags.
		AnswerClickListener answerClickListener = new AnswerClickListener(this);
		holder.option1Button.setOnClickListener(answerClickListener);
		holder.option2Button.setOnClickListener(answerClickListener);
		holder.option3Button.setOnClickListener(answerClickListener);
		holder.option4Button.setOnClickListener(answerClickListener);

		// Read on every bind, so rows drawn after a size change use the new size.
		String textSizeString = AppUtils.getPreference("listitem_textsize", context);
		float textSize = Float.parseFloat(textSizeString);
		holder.questionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);
		holder.option1Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);
		holder.option2Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);
		holder.option3Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);
		holder.option4Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);
		holder.answerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				textSize);

		return row;
	}
}
