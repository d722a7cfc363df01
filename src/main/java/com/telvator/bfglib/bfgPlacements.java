package com.telvator.bfglib;

/**
 * Placement state shared by the library; the branding screen lifts suppression when it ends.
 */
public class bfgPlacements {

	private static bfgPlacements sSharedInstance;

	private boolean mSuppressPlacement;

	public static synchronized bfgPlacements sharedInstance() {
		if (sSharedInstance == null) {
			sSharedInstance = new bfgPlacements();
		}
		return sSharedInstance;
	}

	public void setSuppressPlacement(boolean suppressPlacement) {
		mSuppressPlacement = suppressPlacement;
	}
}
