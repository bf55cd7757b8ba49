/*
 * Runs the search screen in each of its two modes, by title and by description. It checks the
 * heading, the rows found and the backgrounds that mark which mode button is selected. Each search
 * opens the screen from the main menu again, picks the mode before typing, and reads the results
 * from the list of the current screen.
 */
package com.cyberex.gost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MenuTestBase {

	private View screen;

	/** Opens search in the mode of the button modeId, types the phrase and searches. */
	private ListView search(int modeId, String phrase) {
		clickMenu(R.id.search);
		screen = shown().getView();
		click(screen, modeId);
		((EditText) screen.findViewById(R.id.search_box)).setText(phrase);
		click(screen, R.id.search);
		return (ListView) screen.findViewById(R.id.search_list);
	}

	private int background(int buttonId) {
		// Returns the drawable resource id that a button's background was built from, as
		// Robolectric records it, so selected and unselected images can be told apart.
		return shadowOf(screen.findViewById(buttonId).getBackground()).getCreatedFromResId();
	}

	@Test
	public void titleSearchIgnoresCaseAndListsMatchingSigns() {
		ListView list = search(R.id.symbols_search, "ПОЖАР");
		assertEquals(true, shown() instanceof SearchFragment);
		// The phrase shows lower-cased in the heading although it was typed in capitals, and the
		// double space is part of the heading text.
		assertEquals("Вы искали  'пожар' :", text(screen, R.id.title));
		assertEquals(3, list.getCount());
		View row = row(list, 0);
		assertEquals("Пожароопасно. Легковоспламеняющиеся вещества", text(row, R.id.title));
		assertEquals("Предупреждает о легковоспламеняющихся веществах в помещении или на участке.", text(row, R.id.description));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.symbolImage)).getDrawable()).getBitmap());
		assertEquals("Пожарный кран", text(row(list, 1), R.id.title));
		assertEquals("Телефон для использования при пожаре", text(row(list, 2), R.id.title));
		assertEquals(R.drawable.titles_selected, background(R.id.symbols_search));
	}

	@Test
	public void descriptionSearchMatchesDescriptionsAndSwapsBackgrounds() {
		// Searching descriptions finds four signs, including signs whose titles lack the phrase.
		// Picking a mode gives its button the selected image and the other button the unselected
		// one, and clicking back to titles swaps both.
		ListView list = search(R.id.description_search, "пожар");
		assertEquals(4, list.getCount());
		String[] titles = { "Запрещается курить", "Запрещается пользоваться открытым огнем и курить",
				"Пожарный кран", "Телефон для использования при пожаре" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], text(row(list, i), R.id.title));
		}
		assertEquals(R.drawable.titles_unselected, background(R.id.symbols_search));
		assertEquals(R.drawable.descriptions_selected, background(R.id.description_search));
		click(screen, R.id.symbols_search);
		assertEquals(R.drawable.titles_selected, background(R.id.symbols_search));
		assertEquals(R.drawable.descriptions_unselected, background(R.id.description_search));
	}

	@Test
	public void emptyOrUnmatchedPhraseFindsNothing() {
		// An empty phrase gives the not-found heading and an empty list, just as an unmatched word
		// does, rather than listing every sign.
		String[] phrases = { "", "кенгуру" };
		for (String phrase : phrases) {
			ListView list = search(R.id.symbols_search, phrase);
			assertEquals("По вашему запросу  '" + phrase + "' ничего не найдено", text(screen, R.id.title));
			assertEquals(0, list.getCount());
		}
	}
}
