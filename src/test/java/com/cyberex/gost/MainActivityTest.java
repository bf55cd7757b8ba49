/*
 * Drives MainActivity from launch and checks the main menu, the action bar options and the
 * unlicensed dialog that is left on screen. It then checks what the dialog's two buttons do, the
 * market and publisher menu buttons, and how back and home leave a screen. Each test starts from
 * MenuTestBase.startApp, so the dialog is already showing, and every click goes through the helper
 * that idles the main looper.
 */
package com.cyberex.gost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MenuTestBase {

	/**
	 * Returns the newest dialog and fails the test unless it exists and is showing, since every
	 * test here expects the licence check to have refused during setup.
	 */
	private AlertDialog licenceDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void startShowsMenuActionBarAndUnlicensedDialog() {
		assertEquals(activity.getString(R.string.symbols), text(activity.getWindow().getDecorView(), R.id.symbols));
		ActionBar bar = activity.getSupportActionBar();
		int options = bar.getDisplayOptions();
		assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue((options & ActionBar.DISPLAY_SHOW_HOME) != 0);
		assertEquals(0, options & ActionBar.DISPLAY_SHOW_TITLE);

		AlertDialog dialog = licenceDialog();
		assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.unlicensed_dialog_body), shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void buyOpensMarketPageAndFinishes() {
		// The expected market address ends in the test build's package name, which the activity
		// reads through getPackageName.
		click(licenceDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://market.android.com/details?id=com.cyberex.gost", intent.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitFinishes() {
		click(licenceDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void marketAndPublisherButtonsOpenTheirPages() {
		clickMenu(R.id.market);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://market.android.com/search?q=pub:ExamplePublisher", intent.getDataString());
		clickMenu(R.id.buttonrea);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://publisher.example", intent.getDataString());
	}

	@Test
	public void backPopsScreenAndRequestsPortrait() {
		// Opening the quiz asks for landscape. Back must then empty the back stack, leave no
		// fragment in android.R.id.content and ask for portrait again, all without finishing the
		// activity, so back returns to the menu instead of leaving the app.
		clickMenu(R.id.test);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		activity.onBackPressed();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(null, shown());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void homeGoesBackOnlyFromAScreen() {
		// Home on the bare menu must not finish the activity. The second half opens the symbols
		// screen first and then expects home to pop it, as back does.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertFalse(activity.isFinishing());

		clickMenu(R.id.symbols);
		assertTrue(shown() instanceof SubcategorySymbolsFragment);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(null, shown());
	}
}
