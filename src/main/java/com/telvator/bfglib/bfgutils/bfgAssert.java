package com.telvator.bfglib.bfgutils;

public class bfgAssert {

	// True when object is not null; else logs message as an error.
	public static boolean isNotNull(Object object, String message) {
		if (object == null) {
			bfgLog.e(bfgAssert.class.getSimpleName(), message);
			return false;
		}
		return true;
	}
}
