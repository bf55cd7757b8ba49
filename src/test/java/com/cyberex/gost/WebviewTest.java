/*
 * Checks that the use and sizes menu buttons each open a WebviewFragment in landscape that loads
 * the matching asset page, and that each page exists as an asset with a body. Back after each
 * button returns to the menu, where the next button is clicked.
 */
package com.cyberex.gost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest extends MenuTestBase {

	@Test
	public void useAndSizesShowTheirPagesInLandscape() throws Exception {
		int[] buttons = { R.id.use, R.id.sizes };
		String[] pages = { "uses.html", "sizes.html" };
		for (int i = 0; i < buttons.length; i++) {
			clickMenu(buttons[i]);
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
			assertTrue(shown() instanceof WebviewFragment);
			WebView webView = (WebView) shown().getView().findViewById(R.id.webview);
			assertEquals("file:///android_asset/" + pages[i], shadowOf(webView).getLastLoadedUrl());
			InputStream page = activity.getAssets().open(pages[i]);
			// The \A delimiter makes Scanner return the whole stream as one token.
			assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<body>"));
			activity.onBackPressed();
		}
	}
}
