/*
 * Holds one quiz question: its text, its correct answer, the other answers, an image name and the
 * user's answer. getRandomList merges the correct answer into the answer list and shuffles them
 * once, then caches that order so later calls return the same list. answersCount and checkAnswer
 * work from that cached list and the stored user answer.
 */
package xmlparser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Question {
	private String _question;
	private String _correctAnswer;
	/**
	 * The parser fills this with the non-correct answers; getRandomList adds the correct one and
	 * then empties it.
	 */
	public List<String> _answers = new ArrayList<String>();
	private int userAnswerID;
	private CharSequence userAnswer;
	private String _imageName;
	private List<String> randomAnswers;
	/**
	 * Set after the first shuffle so the order stays fixed on later calls.
	 */
	Boolean randomList = false;

	public void setQuestion(String question) {
		this._question = question;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this._correctAnswer = correctAnswer;
	}
	
	public void setUserAnswerID(int answer) {
		this.userAnswerID = answer;
	}
	
	public void setImageName(String imageName) {
		this._imageName = imageName;
	}
	
	public void setUserAnswer(CharSequence userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getImageName() {
		return _imageName;
	}

	public int getUserAnswerID() {
		return userAnswerID;
	}
	
	public CharSequence getUserAnswer() {
		return userAnswer;
	}
	
	public String getQuestion() {
		return this._question;
	}

	public String getCorrectAnswer() {
		return this._correctAnswer;
	}
	
	// Shuffles the answers together with the correct one once, then returns the cached order
	public List<String> getRandomList() {
		if (!randomList) {
			randomAnswers = new ArrayList<String>();
			_answers.add(_correctAnswer);
			Random randomGenerator = new Random();
			int count = _answers.size();
			int randomIndex = 0;
			// Each pass draws a random remaining element, moves it into randomAnswers and removes
			// it. After count passes every answer appears exactly once and _answers is empty; for
			// example, three answers plus the correct one give count 4.
			for(int i = 0; i < count; i++) {
				randomIndex = randomGenerator.nextInt(_answers.size());
		    	randomAnswers.add(_answers.get(randomIndex));
		    	_answers.remove(randomIndex);
			}
			randomList = true;
			return randomAnswers;
		} else {
			return randomAnswers;
		}	
	}
	
	/**
	 * Counts the shuffled list, which includes the correct answer.
	 */
	public int answersCount() {
		return randomAnswers.size();
	}
	
	public Boolean checkAnswer() {
    	// Comparison ignores case, so an answer differing only in letter case counts as correct.
    	if (_correctAnswer.equalsIgnoreCase(userAnswer.toString())) {
    		return true;
    	}
		return false;
	}
}
