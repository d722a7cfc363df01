/*
 * Finishes the given activity; a null activity throws NullPointerException.
 */
package com.telvator.bfglib.bfgutils;

import android.app.Activity;

public class bfgAppUtils {

	public static void finishActivity(Activity activity) {
		activity.finish();
	}
}
