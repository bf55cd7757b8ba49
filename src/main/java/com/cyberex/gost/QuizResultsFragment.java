/*
 * Shows the quiz outcome: a score line, and a list of each question with its correct answer and
 * the user's answer. The questions and correct answers come from parsing the XML again. The score
 * and user answers come from the arguments set by QuizFragment, so both sources must list the
 * questions in the same order.
 */
package com.cyberex.gost;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.cyberex.adapters.QuizResultAdapter;

import java.util.ArrayList;
import java.util.List;

import xmlparser.Question;
import xmlparser.XMLQuestionsParser;

public class QuizResultsFragment extends SherlockFragment {
	
	int correctCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		((MainActivity)getActivity()).changeOrientation(1);
		XMLQuestionsParser parser = new XMLQuestionsParser();
		List<Question> questionsList = parser.parseXml(this.getActivity().getBaseContext());
		View v = inflater.inflate(R.layout.quiz_correct_answers, null);
		TextView result = (TextView) v.findViewById(R.id.results);
		Button exit = (Button) v.findViewById(R.id.exit_button);
		ListView listView = (ListView) v.findViewById(R.id.answers_list);
		List<String> answersList = new ArrayList<String>();
		List<String> questions = new ArrayList<String>();
		List<String> userAnswersList =  new ArrayList<String>();

		for (int i=0; i<questionsList.size();i++){
		answersList.add(questionsList.get(i).getCorrectAnswer());
		questions.add(questionsList.get(i).getQuestion());}

		Bundle bun = this.getArguments();
		// The arguments must hold both keys; the length of the user-answer list limits how many
		// rows the adapter can fill.
		correctCount = bun.getInt("CorrectAnswers");
		userAnswersList = bun.getStringArrayList("UserAnswers");
		
		// Example: a count of 7 with 10 parsed questions shows "Правильных ответов: 7 из 10".
		result.setText("Правильных ответов: " + correctCount + " из " + questionsList.size());
		QuizResultAdapter adapter = new QuizResultAdapter(this.getActivity(), answersList,questions, userAnswersList);
		listView.setAdapter(adapter);
		exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Exit starts MainActivity through a new intent rather than popping the back
				// stack.
				Intent intent = new Intent(QuizResultsFragment.this.getActivity(), MainActivity.class);
				startActivity(intent);
			}
		});
		
		return v;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
