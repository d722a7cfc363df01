/*
 * Maps the short method names onto Log levels: debug to Log.d, w to Log.w, and both e overloads to
 * Log.e, with or without a throwable.
 */
package com.telvator.bfglib.bfgutils;

import android.util.Log;

/**
 * The library's logging, onto android.util.Log.
 */
public class bfgLog {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
