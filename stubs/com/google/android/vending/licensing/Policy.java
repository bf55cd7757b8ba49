/*
 * Stand-in for the Google Play licensing library (not served by any registry): the policy that
 * turns the licence server's response into a decision.
 */
package com.google.android.vending.licensing;

public interface Policy {

	/** The server says this user holds a licence. */
	int LICENSED = 0x0100;
	/** The server says this user holds no licence. */
	int NOT_LICENSED = 0x0231;

	/**
	 * The library's version also takes a ResponseData.
	 */
	void processServerResponse(int response);

	boolean allowAccess();
}
