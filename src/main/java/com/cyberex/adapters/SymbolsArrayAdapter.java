/*
 * Shows a list of symbols, each row holding a title, a description and a PNG image loaded from the
 * app assets. The three lists are parallel: row i takes entry i of each. The title list passed to
 * the superclass decides how many rows there are, so the other two lists must be at least as long.
 */
package com.cyberex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberex.gost.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SymbolsArrayAdapter extends ArrayAdapter<String> {

	private final Context context;
	private List<String> listOfTitles = new ArrayList<String>();
	private List<String> listOfDescriptions = new ArrayList<String>();
	private List<String> listOfImageNames = new ArrayList<String>();
	
	public SymbolsArrayAdapter(Context context, List<String> list, List<String> listDesc, List<String> listImgNames) {
		super(context, R.layout.symbols_element, list);
		this.context = context;
		this.listOfTitles = list;
		this.listOfDescriptions = listDesc;
		this.listOfImageNames = listImgNames;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View rowView = inflater.inflate(R.layout.symbols_element, null);
		TextView title = (TextView) rowView.findViewById(R.id.title);
		TextView description = (TextView) rowView.findViewById(R.id.description);
		ImageView imageIcon = (ImageView) rowView.findViewById(R.id.symbolImage);
		Bitmap bitmap = null;	
			title.setText(listOfTitles.get(position));
			title.setHint("Title");
			description.setText(listOfDescriptions.get(position));
			description.setHint("Description");
			try {
				// The asset name is the stored image name plus ".png". If opening it fails, the
				// stack trace is printed and the row shows no image, because bitmap stays null.
				bitmap = getBitmapFromAsset(listOfImageNames.get(position)+".png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			imageIcon.setImageBitmap(bitmap);
			
		return rowView;
	}
	
	/**
	 * Opens the named file from the assets, decodes it into a bitmap and closes the stream; a
	 * missing file throws IOException to the caller.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException
	{
	AssetManager assetManager = getContext().getAssets();

	InputStream istr = assetManager.open(strName);
	Bitmap bitmap = BitmapFactory.decodeStream(istr);
	istr.close();

	return bitmap;
	}

}
