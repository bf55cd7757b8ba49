/*
 * Stand-in for the Google Play licensing library (not served by any registry): asks the licence
 * server stand-in, lets the policy decide and tells the callback on the main thread.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

	private final Context mContext;
	private final Policy mPolicy;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * The library's constructor also takes an encoded public key.
	 */
	public LicenseChecker(Context context, Policy policy) {
		mContext = context;
		mPolicy = policy;
	}

	public void checkLicense(final LicenseCheckerCallback callback) {
		final int response = new LicenseServer().checkLicense(mContext.getPackageName());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mPolicy.processServerResponse(response);
				if (mPolicy.allowAccess()) {
					callback.allow(response);
				} else {
					callback.dontAllow(response);
				}
			}
		});
	}
}
