/*
 * Holds one question's text, its four option texts and the answer text, along with pick and
 * finished state that the listeners change in place.
 */
package estar.edu.vn.testvocabularyielts;

/**
 * One decrypted question of a test. selected is the picked option (0 to 3) or -1 for none;
 * finished shows the answer and locks the options.
 */
public class Question {
	int id;
	String text, optionA, optionB, optionC, optionD, answer;
	/**
	 * Indexes optionA to optionD; ResultClickListener compares that option's text with answer, so
	 * answer holds option text, not a letter.
	 */
	int selected;
	boolean finished;

	public Question(int id, String text, String optionA, String optionB, String optionC,
			String optionD, String answer, int selected, boolean finished) {
		this.id = id;
		this.text = text;
		this.optionA = optionA;
		this.optionB = optionB;
		this.optionC = optionC;
		this.optionD = optionD;
		this.answer = answer;
		this.selected = selected;
		this.finished = finished;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
