package com.telvator.bfglib;

import android.content.Context;

/**
 * Keeps the application context and whether the app's activities are resumed, and posts
 * "bfg_app_resume" whenever the app comes back.
 */
public class bfgManager {

	public static final String BFG_APP_RESUME = "bfg_app_resume";

	private static Context sBaseContext;
	private static int sResumedActivities;
	private static boolean sAppPaused;

	public static Context getBaseContext() {
		return sBaseContext;
	}

	static void setBaseContext(Context context) {
		sBaseContext = context;
	}

	// Holds the app paused until resumeApp, whatever its activities do.
	public static void pauseApp() {
		sAppPaused = true;
	}

	public static void resumeApp() {
		sAppPaused = false;
		postAppResume();
	}

	static void activityResumed() {
		sResumedActivities++;
		postAppResume();
	}

	static void activityPaused() {
		sResumedActivities--;
	}

	public static boolean activitiesStateResumed() {
		return sResumedActivities > 0 && !sAppPaused;
	}

	private static void postAppResume() {
		NSNotificationCenter.defaultCenter().postNotification(NSNotification.notificationWithName(BFG_APP_RESUME, null), 0);
	}
}
