/*
 * A fragment whose only job is to load one page into the WebView of its layout each time its view
 * is built.
 */
package com.cyberex.gost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Shows the local page whose address MainActivity passes in the string argument "CategoryMenu".
 */
public class WebviewFragment extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.webview_fragment, null);
		WebView webView = (WebView) v.findViewById(R.id.webview);
		// Arguments must be set before the view is built, because getArguments is null without
		// them and this line then throws.
		webView.loadUrl(this.getArguments().getString("CategoryMenu"));
		return v;
	}
}
