/*
 * Plays the quiz through its screen and checks it against the questions that XMLQuestionsParser
 * reads from the app's data, then tests Question on its own. Answers are found by their button
 * text, because their order is shuffled, and each given text is kept to compare with the results
 * list. The screen view is captured once after the quiz opens, so the quiz must keep updating that
 * same view from question to question.
 */
package com.cyberex.gost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xmlparser.Question;
import xmlparser.XMLQuestionsParser;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends MenuTestBase {

	/**
	 * These are the four radio buttons in screen order; a question with fewer answers leaves the
	 * rest of them not visible.
	 */
	private static final int[] ANSWER_IDS = { R.id.answer0, R.id.answer1, R.id.answer2, R.id.answer3 };

	private View screen;

	/** Checks the shown answer with this text, or with any other text when right is false. */
	private String answer(String correct, boolean right) {
		// Goes through the buttons in order and stops at the first visible one whose match with
		// correct equals right. For example, correct "a" with right false picks the first visible
		// button with any other text.
		for (int id : ANSWER_IDS) {
			RadioButton button = (RadioButton) screen.findViewById(id);
			if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(correct) == right) {
				click(button);
				return button.getText().toString();
			}
		}
		// Reached when no visible button fits, for example when right is true but the correct text
		// is not among the shown answers.
		throw new AssertionError("no such answer");
	}

	private int visibleAnswers() {
		int count = 0;
		for (int id : ANSWER_IDS) {
			count += screen.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return count;
	}

	private void assertShown(int id, boolean shown) {
		// The navigation buttons are expected to be INVISIBLE, not GONE, when they are hidden.
		assertEquals(shown ? View.VISIBLE : View.INVISIBLE, screen.findViewById(id).getVisibility());
	}

	@Test
	public void quizScoresAnswersAndShowsResults() {
		List<Question> questions = new XMLQuestionsParser().parseXml(activity);
		clickMenu(R.id.test);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		screen = shown().getView();
		// Two right and two wrong answers give the expected score of 2 of 4. answerCounts holds
		// how many answers each question shows (4, 3, 2, 4), which follows from the questions
		// data.
		boolean[] right = { true, false, true, false };
		String[] given = new String[right.length];
		int[] answerCounts = { 4, 3, 2, 4 };
		for (int i = 0; i < right.length; i++) {
			assertEquals(questions.get(i).getQuestion(), text(screen, R.id.question));
			assertEquals(answerCounts[i], visibleAnswers());
			assertShown(R.id.button2, false);
			// button1 steps back and is shown from the second question on, while button2 steps
			// forward and appears only once an answer is checked.
			assertShown(R.id.button1, i > 0);
			given[i] = answer(questions.get(i).getCorrectAnswer(), right[i]);
			assertShown(R.id.button2, true);
			// On the third question the test steps back to the second and checks that the earlier
			// choice is still selected. It then returns and answers the third question again
			// before moving on.
			if (i == 2) {
				click(screen, R.id.button1);
				RadioGroup group = (RadioGroup) screen.findViewById(R.id.answersGroup);
				assertEquals(given[1], text(screen, group.getCheckedRadioButtonId()));
				assertEquals(questions.get(1).getQuestion(), text(screen, R.id.question));
				click(screen, R.id.button2);
				given[2] = answer(questions.get(2).getCorrectAnswer(), right[2]);
			}
			click(screen, R.id.button2);
		}

		assertTrue(shown() instanceof QuizResultsFragment);
		View results = shown().getView();
		// The 2 comes from the two true entries in right.
		assertEquals("Правильных ответов: 2 из 4", text(results, R.id.results));
		ListView list = (ListView) results.findViewById(R.id.answers_list);
		assertEquals(4, list.getCount());
		for (int i = 0; i < right.length; i++) {
			View row = row(list, i);
			assertEquals(questions.get(i).getQuestion(), text(row, R.id.question_result));
			assertEquals(questions.get(i).getCorrectAnswer(), text(row, R.id.correct_answer));
			assertEquals(given[i], text(row, R.id.user_answer));
			// Each row colours the user's answer with R.color.correct or R.color.wrong, depending
			// on whether the answer was right.
			int colour = activity.getResources().getColor(right[i] ? R.color.correct : R.color.wrong);
			assertEquals(colour, ((ColorDrawable) row.findViewById(R.id.user_answer).getBackground()).getColor());
		}

		// Exit must start MainActivity again, not just leave the results screen.
		click(results, R.id.exit_button);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void backFromResultsStartsQuizAgain() {
		List<Question> questions = new XMLQuestionsParser().parseXml(activity);
		clickMenu(R.id.test);
		// Round 0 answers everything right and round 1 everything wrong. Back from the results
		// must restart at the first question with a fresh score, so the rounds score 4 of 4 and
		// then 0 of 4.
		for (int round = 0; round < 2; round++) {
			// The view is read again each round, because back from the results shows a new quiz
			// view.
			screen = shown().getView();
			assertEquals(questions.get(0).getQuestion(), text(screen, R.id.question));
			for (Question question : questions) {
				answer(question.getCorrectAnswer(), round == 0);
				click(screen, R.id.button2);
			}
			assertEquals("Правильных ответов: " + (round == 0 ? 4 : 0) + " из 4", text(shown().getView(), R.id.results));
			activity.onBackPressed();
		}
	}

	@Test
	public void questionWithoutImageClearsThePreviousImage() {
		clickMenu(R.id.test);
		// The first question has an image, so a drawable is set before plain, a question with no
		// image name, is shown. Showing plain must then clear both the drawable and the
		// background.
		QuizFragment quiz = (QuizFragment) shown();
		ImageView image = (ImageView) quiz.getView().findViewById(R.id.question_image);
		assertNotNull(image.getDrawable());
		Question plain = new Question();
		plain.setCorrectAnswer("a");
		plain._answers.add("b");
		quiz.setQuestionAndAnswers(plain);
		assertNull(image.getDrawable());
		assertNull(image.getBackground());
	}

	@Test
	public void parserReadsEveryQuestionWithAnswersAndImage() {
		List<Question> questions = new XMLQuestionsParser().parseXml(activity);
		// The questions data holds four questions; the first one carries image p01 and three wrong
		// answers besides the correct one.
		assertEquals(4, questions.size());
		Question first = questions.get(0);
		assertEquals("Что означает этот знак?", first.getQuestion());
		assertEquals("p01", first.getImageName());
		assertEquals("Запрещается курить", first.getCorrectAnswer());
		assertEquals(Arrays.asList("Проход запрещен", "Огнетушитель", "Выход здесь"), first._answers);
		// The third question has one wrong answer, so its shuffled list of the correct and wrong
		// answers has two entries, which matches the count of 2 in the quiz test.
		assertEquals(2, questions.get(2).getRandomList().size());
	}

	@Test
	public void shuffleKeepsEveryAnswerOnceAndIsCached() {
		Question question = new Question();
		question.setCorrectAnswer("a");
		question._answers.addAll(Arrays.asList("b", "c", "d"));
		// getRandomList mixes the correct answer in with the others. Sorting a copy shows that
		// each answer appears exactly once, assertSame shows that a second call returns the same
		// list rather than a new shuffle, and answersCount counts the correct answer too (1 + 3 =
		// 4).
		List<String> shuffled = question.getRandomList();
		List<String> sorted = new ArrayList<String>(shuffled);
		Collections.sort(sorted);
		assertEquals(Arrays.asList("a", "b", "c", "d"), sorted);
		assertSame(shuffled, question.getRandomList());
		assertEquals(4, question.answersCount());
	}

	@Test
	public void checkAnswerIgnoresCase() {
		Question question = new Question();
		// checkAnswer compares the user's answer with the correct one without regard to case, so
		// lower-case input still counts as right.
		question.setCorrectAnswer("Огнетушитель");
		question.setUserAnswer("огнетушитель");
		assertTrue(question.checkAnswer());
		question.setUserAnswer("Пожарный кран");
		assertFalse(question.checkAnswer());
	}
}
