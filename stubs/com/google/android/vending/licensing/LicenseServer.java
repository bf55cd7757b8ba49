/*
 * Stand-in for the Google Play licence server, which can't be reached here: it refuses every
 * package, so no user of this build is licensed.
 */
package com.google.android.vending.licensing;

class LicenseServer {

	int checkLicense(String packageName) {
		return Policy.NOT_LICENSED;
	}
}
