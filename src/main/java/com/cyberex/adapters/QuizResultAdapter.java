/*
 * Renders one quiz result row per correct answer, showing the question, the correct answer and the
 * user's answer, with the user's answer tinted by whether it matches. The three lists are read at
 * the same position, so they must share one question order. The question and user-answer lists
 * must be at least as long as the correct-answer list, since that list alone, passed to the
 * superclass, sets the row count.
 */
package com.cyberex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyberex.gost.R;

import java.util.List;

public class QuizResultAdapter extends ArrayAdapter<String>{

	private final Context context;
	List<String> correctAnswersList;
	List<String> questions;
	List<String> userAnswers;

	public QuizResultAdapter(Context context, List<String> _correctAnswersList, List<String> _questions, List<String> _userAnswers) {
		super(context, R.layout.quiz_results_element, _correctAnswersList);
		this.context = context;
		this.correctAnswersList = _correctAnswersList;
		this.questions = _questions;
		this.userAnswers = _userAnswers;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View rowView = inflater.inflate(R.layout.quiz_results_element, null);
		TextView correctAnswer = (TextView) rowView.findViewById(R.id.correct_answer);
		TextView question = (TextView) rowView.findViewById(R.id.question_result);
		TextView userAnswer = (TextView) rowView.findViewById(R.id.user_answer);
		
		// The comparison ignores case, so a user answer "yes" against a correct "Yes" still gets
		// the correct colour.
		if (userAnswers.get(position).equalsIgnoreCase(correctAnswersList.get(position))){
			userAnswer.setBackgroundColor(getContext().getResources().getColor(R.color.correct));
		}else userAnswer.setBackgroundColor(getContext().getResources().getColor(R.color.wrong));
		
		correctAnswer.setText(correctAnswersList.get(position));
		question.setText(questions.get(position));
		userAnswer.setText(userAnswers.get(position));

		return rowView;
	}
}
