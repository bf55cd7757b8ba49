/*
 * Runs a licence check through LicenseChecker with a StrictPolicy and reacts only to a refusal. On
 * a refusal it shows a dialog: buying opens the app's market page and then finishes the activity,
 * and quitting just finishes it. The callback is an inner class, so it reads isFinishing and shows
 * the dialog on whatever instance called checkLicense, including a subclass.
 */
package com.cyberex.gost;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.StrictPolicy;

/**
 * Asks the licensing library whether this user may run the app. When the answer is no, a dialog
 * that can't be cancelled offers to buy the app in the market or to quit.
 */
public class LicenseCheckActivity extends SherlockFragmentActivity {

	public void checkLicense() {
		new LicenseChecker(this, new StrictPolicy()).checkLicense(new MyLicenseCheckerCallback());
	}

	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {

		@Override
		public void allow(int reason) {
		}

		@Override
		public void dontAllow(int reason) {
			// A refusal can arrive after the activity has begun finishing, and then the callback
			// does nothing, so no dialog is built on an activity that is going away.
			if (isFinishing()) {
				return;
			}
			showUnlicensedDialog();
		}
	}

	public void showUnlicensedDialog() {
		// Because the dialog can't be cancelled, back and taps outside it do nothing, and the user
		// must pick one of the two buttons.
		new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setMessage(R.string.unlicensed_dialog_body)
				.setCancelable(false)
				.setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The address is built from the package the app runs as. finish comes
						// after startActivity, so the market page opens and the app closes behind
						// it.
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=" + getPackageName()));
						startActivity(marketIntent);
						finish();
					}
				})
				.setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();
	}
}
