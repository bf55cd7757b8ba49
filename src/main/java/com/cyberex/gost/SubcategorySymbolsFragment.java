/*
 * Shows six symbol-category buttons and opens DesciptionSymbolsFragment for the one tapped,
 * passing the category as an index under "Subcategory". The indices 0 to 5 here must match the
 * cases in DesciptionSymbolsFragment that pick each category's string arrays. The new fragment is
 * pushed through MainActivity.navigateTo, so back returns to this menu.
 */
package com.cyberex.gost;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;

public class SubcategorySymbolsFragment extends SherlockFragment implements
		OnClickListener {

	int description;
	Button prohibiting;
	Button warning;
	Button prescribing;
	Button firesafety;
	Button evacuation;
	Button indication;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Every button shares this fragment as its click listener, and onClick tells them apart by
		// view ID.
		View v = inflater.inflate(R.layout.symbols_subcategory_fragment, null);

		prohibiting = (Button) v.findViewById(R.id.prohibiting);
		prohibiting.setOnClickListener(this);
		warning = (Button) v.findViewById(R.id.warning);
		warning.setOnClickListener(this);
		prescribing = (Button) v.findViewById(R.id.prescribing);
		prescribing.setOnClickListener(this);
		firesafety = (Button) v.findViewById(R.id.firesafety);
		firesafety.setOnClickListener(this);
		evacuation = (Button) v.findViewById(R.id.evacuation);
		evacuation.setOnClickListener(this);
		indication = (Button) v.findViewById(R.id.indication);
		indication.setOnClickListener(this);
		
		return v;
	}

	@Override
	public void onClick(View v) {
		// A fresh fragment is built on every click; an ID matching no case leaves it unused and no
		// navigation happens.
		Fragment fr = new DesciptionSymbolsFragment();
		switch (v.getId()) {
		// Index order: prohibiting 0, warning 1, prescribing 2, fire safety 3, evacuation 4,
		// indication 5.
		case R.id.prohibiting:
			Bundle bun = new Bundle();
			bun.putInt("Subcategory", 0);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		case R.id.warning:
			bun = new Bundle();
			bun.putInt("Subcategory", 1);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		case R.id.prescribing:
			bun = new Bundle();
			bun.putInt("Subcategory", 2);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		case R.id.firesafety:
			bun = new Bundle();
			bun.putInt("Subcategory", 3);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		case R.id.evacuation:
			bun = new Bundle();
			bun.putInt("Subcategory", 4);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		case R.id.indication:
			bun = new Bundle();
			bun.putInt("Subcategory", 5);
			fr.setArguments(bun);
			((MainActivity)getActivity()).navigateTo(fr);
			break;
		}
	}
}
