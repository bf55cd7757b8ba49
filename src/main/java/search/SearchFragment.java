/*
 * Shows a search screen where the user types a phrase, chooses whether to match it against titles
 * or descriptions, and sees the matching entries in a list. The two mode buttons set the static
 * tag and swap their own backgrounds. The search button reads the box, loads the parallel title,
 * description and image arrays through SearchHelper, filters them by the chosen field and passes
 * the results to a SymbolsArrayAdapter. The soft keyboard is shown when the view is built, and
 * hidden on every button press and when the fragment is destroyed.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.cyberex.adapters.SymbolsArrayAdapter;
import com.cyberex.gost.MainActivity;
import com.cyberex.gost.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends SherlockFragment implements View.OnClickListener{
	
	/**
	 * Search mode, either "titles" or "description"; it is static, so all instances of the
	 * fragment share it.
	 */
	private static String tag = "titles";

	Button symbols;
	Button description;
	ListView listview;
	SymbolsArrayAdapter adapter;
	TextView title;
	/**
	 * Records which mode button has the selected background, so backgrounds are swapped only when
	 * the mode really changes.
	 */
	Boolean titlesSelected = true;
	public static EditText searchBox;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)getActivity()).changeOrientation(2);
		View v = inflater.inflate(R.layout.search_fragment, null);
		symbols = (Button) v.findViewById(R.id.symbols_search);
		description = (Button) v.findViewById(R.id.description_search);
		symbols.setOnClickListener(this);
		description.setOnClickListener(this);
		Button search = (Button) v.findViewById(R.id.search);
		search.setOnClickListener(this);
		
		searchBox = (EditText) v.findViewById(R.id.search_box);
		listview = (ListView) v.findViewById(R.id.search_list);
		title = (TextView) v.findViewById(R.id.title);
		
		// Plain text, so the soft keyboard shows a normal text layout.
		searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
		// Focus comes first so that the soft input shown next is aimed at the search box.
		searchBox.requestFocus();
		InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
		return v;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		hideKeyboard();
	}
	
	public void hideKeyboard(){
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search:
			SearchHelper search = new SearchHelper(getActivity());
			// The phrase is lowercased here and each candidate is lowercased at the comparison, so
			// matching ignores case: the phrase "ab" matches the title "Cab".
			String searchablePhrase = searchBox.getText().toString().toLowerCase();
			List<String> searchableList = new ArrayList<String>();
			List<String> titles = new ArrayList<String>();
			List<String> descriptions = new ArrayList<String>();
			List<String> images = new ArrayList<String>();
			hideKeyboard();
			// Any other tag value leaves searchableList empty, so nothing can match.
			if (tag.equalsIgnoreCase("titles")) {
				searchableList = search.allTitles;
			} else if(tag.equalsIgnoreCase("description")) {
				searchableList = search.allDescription;
			}
			for(int i = 0; i < searchableList.size(); i++) {	
				// An empty or single-space phrase ends the loop on its first pass, so the result
				// lists stay empty and the not-found message is shown.
				if(searchablePhrase.equalsIgnoreCase(" ") || searchablePhrase.equalsIgnoreCase("")) {
					Log.d("search", "probel");
					break;
				}
				if(searchableList.get(i).toLowerCase().contains(searchablePhrase)) {
					// The three arrays are parallel, with index i in each describing the same
					// entry, so the image and the other field are taken at the matched index.
					images.add(search.allImages.get(i));
					if (tag.equalsIgnoreCase("titles")) {
						titles.add(searchableList.get(i));
						descriptions.add(search.allDescription.get(i));
					} else if(tag.equalsIgnoreCase("description")) {
						descriptions.add(searchableList.get(i));
						titles.add(search.allTitles.get(i));
					}		
				}
			}
			// images gains one entry per match, so its size is the match count; one message is
			// used for zero matches and another that quotes the phrase otherwise.
			if (images.size() == 0) {
				title.setText("По вашему запросу  '" + searchablePhrase + "' ничего не найдено");
			} else {
				title.setText("Вы искали  '" + searchablePhrase + "' :");
			}
			// A new adapter replaces the previous results even when the lists are empty, which
			// clears the list view.
			adapter = new SymbolsArrayAdapter(getActivity(), titles, descriptions, images);
			listview.setAdapter(adapter);
			break;
		case R.id.symbols_search:
			tag = "titles";
			hideKeyboard();
			// Backgrounds change only when switching away from description mode; a repeated tap
			// only resets the tag and hides the keyboard.
			if (!titlesSelected) {
				symbols.setBackgroundResource(R.drawable.titles_selected);
				description.setBackgroundResource(R.drawable.descriptions_unselected);
				titlesSelected = true;
			}
			break;
		case R.id.description_search:
			tag = "description";
			hideKeyboard();
			if (titlesSelected) {
				symbols.setBackgroundResource(R.drawable.titles_unselected);
				description.setBackgroundResource(R.drawable.descriptions_selected);
				titlesSelected = false;
			}
			break;
		default:
			break;
		}
	}
}
