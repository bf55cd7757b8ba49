/*
 * Launches MainActivity the same way the tests do and prints every visible, non-empty text, first
 * of the window and then of the dialog on top. It then saves a picture of both to
 * target/screen.png. Native graphics mode makes the views draw real pixels, which the saved bitmap
 * needs.
 */
package com.cyberex.gost;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the launcher does, prints what the screen shows and saves it as
 * target/screen.png: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		// The latest dialog is taken to be the licence dialog; when no dialog is shown this is
		// null and the next line throws.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		View dialogView = dialog.getWindow().getDecorView();
		printTexts(dialogView);

		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// Darkens the whole screen with half-opaque black before the dialog is drawn over it.
		canvas.drawARGB(128, 0, 0, 0);
		// Moves the origin so the dialog is centred; for example, a 480 by 800 screen and a 400 by
		// 300 dialog shift it by 40 and 250.
		canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2, (screen.getHeight() - dialogView.getHeight()) / 2);
		dialogView.draw(canvas);
		FileOutputStream out = new FileOutputStream("target/screen.png");
		// The quality value has no effect for PNG, which is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}

	private void printTexts(View view) {
		// A hidden view is skipped together with its whole subtree; the rest is printed depth
		// first in child order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
