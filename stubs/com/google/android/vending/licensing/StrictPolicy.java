/*
 * Stand-in for the Google Play licensing library (not served by any registry): a policy that
 * allows access only right after the server answers LICENSED.
 */
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy {

	private int mLastResponse = NOT_LICENSED;

	@Override
	public void processServerResponse(int response) {
		mLastResponse = response;
	}

	@Override
	public boolean allowAccess() {
		return mLastResponse == LICENSED;
	}
}
