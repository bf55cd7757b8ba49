/*
 * Opens the symbols screen and checks each of the six category buttons in turn. Each one must open
 * a signs list showing that category's titles and descriptions from the string arrays, with images
 * 48 pixels wide. Back then returns to the category screen, whose view the next button is clicked
 * on.
 */
package com.cyberex.gost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymbolsTest extends MenuTestBase {

	@Test
	public void eachCategoryButtonListsItsOwnSigns() {
		int[] buttons = { R.id.prohibiting, R.id.warning, R.id.prescribing, R.id.firesafety,
				R.id.evacuation, R.id.indication };
		// Row i holds the title and description arrays for buttons[i], so the two tables must stay
		// in the same order.
		int[][] arrays = {
				{ R.array.titlesProhibiting, R.array.descriptionProhibiting },
				{ R.array.titlesWarning, R.array.descriptionWarning },
				{ R.array.titlesPrescribing, R.array.descriptionPrescribing },
				{ R.array.titlesFiresafety, R.array.descriptionFiresafety },
				{ R.array.titlesEvacuation, R.array.descriptionEvacuation },
				{ R.array.titlesIndication, R.array.descriptionIndication } };
		clickMenu(R.id.symbols);
		for (int i = 0; i < buttons.length; i++) {
			click(shown().getView(), buttons[i]);
			assertTrue(shown() instanceof DesciptionSymbolsFragment);
			String[] titles = activity.getResources().getStringArray(arrays[i][0]);
			String[] descriptions = activity.getResources().getStringArray(arrays[i][1]);
			ListView list = (ListView) shown().getView().findViewById(R.id.description_items);
			// Every category shows three signs, and the row loop follows the titles array, so each
			// titles array is expected to hold three entries as well.
			assertEquals(3, list.getCount());
			for (int j = 0; j < titles.length; j++) {
				View row = row(list, j);
				assertEquals(titles[j], text(row, R.id.title));
				assertEquals(descriptions[j], text(row, R.id.description));
				BitmapDrawable image = (BitmapDrawable) ((ImageView) row.findViewById(R.id.symbolImage)).getDrawable();
				assertEquals(48, image.getBitmap().getWidth());
			}
			// Back must pop the signs list and leave the category screen, which the next pass
			// reaches through shown().
			activity.onBackPressed();
			assertTrue(shown() instanceof SubcategorySymbolsFragment);
		}
	}
}
