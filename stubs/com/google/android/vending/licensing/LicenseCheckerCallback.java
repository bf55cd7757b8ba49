/*
 * Stand-in for the Google Play licensing library (not served by any registry): the callback that
 * LicenseChecker tells the policy's decision.
 */
package com.google.android.vending.licensing;

/**
 * The library's interface also declares applicationError.
 */
public interface LicenseCheckerCallback {

	/** The policy allows this user to run the app. */
	void allow(int reason);

	/** The policy does not allow this user to run the app. */
	void dontAllow(int reason);
}
