package com.telvator.bfglib;

import android.app.Activity;
import android.os.Bundle;

/**
 * The library's base activity: it hands the application context to bfgManager and reports when
 * the app's activities resume and pause.
 */
public class bfgActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bfgManager.setBaseContext(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		bfgManager.activityResumed();
	}

	@Override
	protected void onPause() {
		bfgManager.activityPaused();
		super.onPause();
	}
}
