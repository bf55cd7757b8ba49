/*
 * Runs a quiz over questions parsed from XML, one at a time, with up to four radio-button answers
 * and previous/next buttons. Each Question object stores the chosen button ID and its text. The
 * radio group's listener writes them to the question at currentQuestion, so the index must move
 * before the group is cleared or re-checked. Pressing next at the last question scores every
 * question and passes the answers to QuizResultsFragment.
 */
package com.cyberex.gost;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import xmlparser.Question;
import xmlparser.XMLQuestionsParser;

public class QuizFragment extends SherlockFragment implements OnClickListener{

	XMLQuestionsParser parser;
	TextView question;
	ImageView questionImage;
	RadioGroup answersGroup;
	RadioButton answer0;
	RadioButton answer1;
	RadioButton answer2;
	RadioButton answer3;
	Button next;
	Button previous;
	int currentQuestion = 0;
	List<Question> questionsList;
	List<String> answers;
	/**
	 * Running count of correct answers, added to only when next is pressed at the last question.
	 */
	int correctAnswer;
	ArrayList<String> userAnswersList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) getActivity()).changeOrientation(1);
		final View v = inflater.inflate(R.layout.quiz_fragment, null);

		question = (TextView) v.findViewById(R.id.question);
		questionImage = (ImageView) v.findViewById(R.id.question_image);
		answersGroup = (RadioGroup) v.findViewById(R.id.answersGroup);
		answer0 = (RadioButton) v.findViewById(R.id.answer0);
		answer1 = (RadioButton) v.findViewById(R.id.answer1);
		answer2 = (RadioButton) v.findViewById(R.id.answer2);
		answer3 = (RadioButton) v.findViewById(R.id.answer3);
		previous = (Button) v.findViewById(R.id.button1);
		next = (Button) v.findViewById(R.id.button2);

		previous.setOnClickListener(this);
		next.setOnClickListener(this);

		questionsList = new ArrayList<Question>();
		userAnswersList = new ArrayList<String>();
		parser = new XMLQuestionsParser();

		// извлекаем вопросы из XML и конвертируем их в объекты Question
		questionsList = parser.parseXml(this.getActivity().getBaseContext());
		// The questions are new, so the quiz starts again at the first one with no score. Back
		// from the results comes here with the old index and count.
		currentQuestion = 0;
		correctAnswer = 0;

		previous.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);

		setQuestionAndAnswers(questionsList.get(0));

		// Stores the group's checked ID before the listener exists. It is -1 when no button is
		// checked, so the first question has a stored ID even if never answered.
		questionsList.get(0).setUserAnswerID(answersGroup.getCheckedRadioButtonId());

		answersGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				questionsList.get(currentQuestion).setUserAnswerID(checkedId);
				
				// A checked ID of -1 means the group was cleared, so no text is stored. Next is
				// shown only while an answer is chosen, which stops the user from skipping an
				// unanswered question.
				if (answersGroup.getCheckedRadioButtonId() != -1) {

					RadioButton rb = (RadioButton) v
							.findViewById(checkedId);
					questionsList.get(currentQuestion).setUserAnswer(
							rb.getText());
					System.out.println("gostID"
							+ questionsList.get(currentQuestion).getUserAnswer()+currentQuestion);
				}

				if (answersGroup.getCheckedRadioButtonId() == -1) {
					next.setVisibility(View.INVISIBLE);
				} else {
					next.setVisibility(View.VISIBLE);
				}
			}
		});

		if (currentQuestion != 0) {
			previous.setVisibility(View.VISIBLE);
		} else
			previous.setVisibility(View.INVISIBLE);

		return v;
	}
	
	public void setQuestionAndAnswers(Question Cquestion){

		answers = Cquestion.getRandomList();
		
		question.setText(Cquestion.getQuestion());
		
		if (Cquestion.getImageName()!=null){
			Bitmap bitmap = null;
			try {
				bitmap = getBitmapFromAsset(Cquestion.getImageName()+".png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			questionImage.setBackgroundResource(R.drawable.quiz_question_image);
			questionImage.setImageBitmap(bitmap);
		} else {
			// No image: the previous question's image and frame go.
			questionImage.setBackgroundResource(0);
			questionImage.setImageDrawable(null);
		}
	
		// The radio buttons are reused between questions, so both optional buttons are made
		// visible first. Otherwise a two-answer question would leave them hidden for a following
		// four-answer one. With three answers only the fourth button is hidden.
		answer2.setVisibility(View.VISIBLE);
		answer3.setVisibility(View.VISIBLE);
		
		if (answers.size()==3){
			answer3.setVisibility(View.INVISIBLE);
		}
		else if (answers.size()==2){
			answer2.setVisibility(View.INVISIBLE);
			answer3.setVisibility(View.INVISIBLE);
		}
		
		// Fills the group's children by position, so child i of the group must be the button for
		// answer i.
		for (int i = 0; i < answers.size(); i++) {
			RadioButton current = (RadioButton) answersGroup.getChildAt(i);
			current.setText(answers.get(i));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.button1:
			// On the first question, previous does nothing. Otherwise the index drops, the
			// question is redrawn and its stored button ID is re-checked, which fires the listener
			// and shows next again.
			if (currentQuestion != 0) {

				currentQuestion = currentQuestion - 1;

				previous.setVisibility(View.VISIBLE);
				if (currentQuestion == 0)
					previous.setVisibility(View.INVISIBLE);
				setQuestionAndAnswers(questionsList.get(currentQuestion));
				setUsersAnswer(questionsList.get(currentQuestion));
			}

			break;

		case R.id.button2:
			// At the last question every stored answer is scored, and its text is collected in
			// question order, so the count and the list line up with the parsed questions.
			// Example: 10 questions with 7 passing checkAnswer put 7 under "CorrectAnswers".
			if (currentQuestion == questionsList.size() - 1) {
				for (int i = 0; i < questionsList.size(); i++) {

					if (questionsList.get(i).checkAnswer()) {
						correctAnswer++;
					}
					userAnswersList.add(questionsList.get(i).getUserAnswer().toString());
				}
				
				Bundle bun = new Bundle();
				Fragment fr = new QuizResultsFragment();
				bun.putInt("CorrectAnswers", correctAnswer);
				bun.putStringArrayList("UserAnswers", userAnswersList);
				fr.setArguments(bun);
				((MainActivity)getActivity()).navigateTo(fr);
			}
			// Advances only while an answer is checked and the index is below the last question.
			// clearCheck runs after the index moves, so the listener stores -1 on the new question
			// and hides next.
			if (answersGroup.getCheckedRadioButtonId() != -1) {
				if (currentQuestion < questionsList.size() - 1) {
					currentQuestion = currentQuestion + 1;
					setQuestionAndAnswers(questionsList.get(currentQuestion));
					answersGroup.clearCheck();
				}
				if (currentQuestion != 0)
					previous.setVisibility(View.VISIBLE);
			}

			break;
		}

	}


	/**
	 * Opens the named asset, decodes it and closes the stream; a missing file throws IOException,
	 * which setQuestionAndAnswers catches.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = getActivity().getAssets();

		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	/**
	 * check triggers the group listener, so the answer text is read again from the button at the
	 * stored ID.
	 */
	private void setUsersAnswer(Question Cquestion){
		int answer = Cquestion.getUserAnswerID();
		answersGroup.check(answer);}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
