/*
 * Loads three string-array resources into lists of titles, descriptions and image names, which
 * callers index in parallel. getList copies each array element, in order, into a new ArrayList.
 */
package search;

import android.content.Context;

import com.cyberex.gost.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHelper {
	
	Context context;
	public List<String> allTitles = new ArrayList<String>();
	public List<String> allDescription = new ArrayList<String>();
	public List<String> allImages = new ArrayList<String>();
	
	public SearchHelper(Context _context) {
		context = _context;
		// The arrays are reread from resources on every construction, so each search builds fresh
		// lists.
		allTitles = getList(context.getResources().getStringArray(R.array.all_titles));
		allDescription = getList(context.getResources().getStringArray(R.array.all_description));
		allImages = getList(context.getResources().getStringArray(R.array.all_images));
	}
	
	public List<String> getList(String[] array) {
		List<String> list = new ArrayList<String>();
		for(String string: array) {
			list.add(string);
		}
		return list;
	}
}
