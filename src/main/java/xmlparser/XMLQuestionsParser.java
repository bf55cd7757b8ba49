/*
 * Reads the questions XML resource with a pull parser and builds a list of Question objects. A
 * question start tag creates a new Question, the ques, correctanswer, answer and image child tags
 * fill it from their text, and the question end tag appends it. The closing questions tag sets
 * done, which stops the loop. The list and the done flag are fields, so they carry over between
 * calls on the same instance.
 */
package xmlparser;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.cyberex.gost.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLQuestionsParser {

	List<Question> questions = null;
	Question currentQuestion = null;
	private boolean done = false;
	private String currentTag = null;

	public List<Question> parseXml(Context context) {
		XmlResourceParser xpp = context.getResources().getXml(R.xml.questions);
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (done) {
					break;
				}

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created at START_DOCUMENT, so events before it cannot add
					// questions.
					questions = new ArrayList<Question>();
					break;
				case XmlPullParser.START_TAG:
					this.currentTag = xpp.getName();
					if (currentTag.equalsIgnoreCase("question")) {
						currentQuestion = new Question();
					} else if (currentQuestion != null) {
						if (currentTag.equalsIgnoreCase("ques")) {
							// nextText leaves the parser on the child's end tag, and the next()
							// call below moves past it, so child end tags never reach the END_TAG
							// case.
							currentQuestion.setQuestion(xpp.nextText());
						} else if (currentTag.equalsIgnoreCase("correctanswer")) {
							currentQuestion.setCorrectAnswer(xpp.nextText());
						} else if (currentTag.equalsIgnoreCase("answer")) {
							currentQuestion._answers.add(xpp.nextText());
						} else if (currentTag.equalsIgnoreCase("image")) {
							currentQuestion.setImageName(xpp.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					currentTag = xpp.getName();
					if (currentTag.equalsIgnoreCase("question") && currentQuestion != null) {
						questions.add(currentQuestion);
					} else if (currentTag.equalsIgnoreCase("questions")) {
						done = true;
					}
					break;
				}
				eventType = xpp.next();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
		} finally {
			// In finally, so the resource parser is closed on normal and exceptional exits alike.
			xpp.close();
		}
		// After an exception this returns whatever was collected so far; it is null if no
		// START_DOCUMENT event was handled.
		return questions;
	}
}
