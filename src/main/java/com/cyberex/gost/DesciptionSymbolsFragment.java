/*
 * Shows the symbols of one subcategory as a list. The caller passes an index under "Subcategory"
 * in the fragment arguments. That index picks three parallel string-array resources (titles,
 * descriptions, image names), which are copied into lists and handed to SymbolsArrayAdapter. While
 * this screen is built it asks the hosting MainActivity for free, sensor-driven orientation.
 */
package com.cyberex.gost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.cyberex.adapters.SymbolsArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class DesciptionSymbolsFragment extends SherlockFragment{

	int description;
	int subcategory;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments must be set before the view is built; the values 0 to 5 come from the buttons
		// in SubcategorySymbolsFragment.
		subcategory = this.getArguments().getInt(
				"Subcategory");
		((MainActivity)getActivity()).changeOrientation(2);
		List<String> titlesList = new ArrayList<String>();
		List<String> descriptionsList = new ArrayList<String>();
		List<String> imageNamesList = new ArrayList<String>();
		// An index outside 0 to 5 matches no case, so the three lists stay empty and the list view
		// shows no rows. Each case must load arrays of equal length, since the adapter reads them
		// at the same position.
		switch (subcategory) {
		case 0: titlesList = getList(getResources().getStringArray(R.array.titlesProhibiting));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionProhibiting));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesProhibiting));
				break;
				
		case 1: titlesList = getList(getResources().getStringArray(R.array.titlesWarning));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionWarning));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesWarning));
				break;
				
		case 2: titlesList = getList(getResources().getStringArray(R.array.titlesPrescribing));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionPrescribing));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesPrescribing));
				break;
				
		case 3: titlesList = getList(getResources().getStringArray(R.array.titlesFiresafety));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionFiresafety));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesFiresafety));
				break;
			
		case 4: titlesList = getList(getResources().getStringArray(R.array.titlesEvacuation));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionEvacuation));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesEvacuation));
				break;
				
		case 5: titlesList = getList(getResources().getStringArray(R.array.titlesIndication));
				descriptionsList = getList(getResources().getStringArray(R.array.descriptionIndication));
				imageNamesList = getList(getResources().getStringArray(R.array.imagesNamesIndication));
			break;
		}
		View v = inflater.inflate(R.layout.symbols_description_fragment, null);
		ListView listView = (ListView) v.findViewById(R.id.description_items);
		// getActivity() is passed as the context, and the adapter casts it to Activity to get its
		// layout inflater.
		final SymbolsArrayAdapter adapter = new SymbolsArrayAdapter(getActivity(), titlesList, descriptionsList, imageNamesList);
		listView.setAdapter(adapter);
		return v;
	}
	/**
	 * Copies the array element by element into a new ArrayList in the same order; an empty array
	 * gives an empty list.
	 */
	public List<String> getList(String[] array){
		List<String> list = new ArrayList<String>();
		for (String s: array){
			list.add(s);
		}
		return list;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
