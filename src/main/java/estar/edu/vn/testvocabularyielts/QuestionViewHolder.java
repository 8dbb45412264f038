/*
 * Holds one question row's views so that a recycled row skips the findViewById lookups; owner is
 * the adapter that made it.
 */
package estar.edu.vn.testvocabularyielts;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class QuestionViewHolder {
	TextView questionView, answerView;
	RadioGroup optionsGroup;
	RadioButton option1Button, option2Button, option3Button, option4Button;
	final QuestionAdapter owner;

	public QuestionViewHolder(QuestionAdapter owner) {
		this.owner = owner;
	}
}
