package com.telvator.bfglib.bfgutils;

import android.content.Context;

import com.telvator.bfglib.bfgManager;

public class bfgUtils {

	// The app's resource id of that type and name, 0 when there is none.
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	// The colour of the app's color resource of that name.
	public static int getColorFromRes(String name) {
		Context context = bfgManager.getBaseContext();
		return context.getResources().getColor(getResourceId(context, "color", name));
	}
}
