/*
 * Runs the branding flow end to end under Robolectric and prints each logo it sees and the
 * notification it hears, without asserting anything. The branding screen is built from the intent
 * that the player activity asked to start. The main looper is then advanced in 100 ms steps until
 * the screen finishes, and teardown removes the observer before the player is destroyed.
 */
package com.telvator.bfglib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvator.bfgunityandroid.ByBPurchaseController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the engine host's part. A bfgActivity stands for the engine's player activity,
 * hands itself to the purchase bridge and starts the branding screen with two logos.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandingExample {

	/**
	 * NSNotificationCenter finds this method by reflection with getMethod, so it must stay public
	 * and take one NSNotification, and its name must match the selector string passed to
	 * addObserver.
	 */
	public void onBrandingCompleted(NSNotification notification) {
		System.out.println("heard " + notification.getName());
	}

	@Test
	public void run() {
		ActivityController<bfgActivity> player = Robolectric.buildActivity(bfgActivity.class).setup();
		ByBPurchaseController.getInstance().onCreate(player.get());
		// A null object matches every notification with this name, whatever object it carries.
		NSNotificationCenter.defaultCenter().addObserver(this, "onBrandingCompleted",
			bfgBrandingViewController.BFGBRANDING_NOTIFICATION_COMPLETED, null);

		player.get().startActivity(new Intent(player.get(), bfgBrandingViewController.class)
			.putExtra(bfgBrandingViewController.BRANDING_LIST_EXTRA_KEY,
				new ArrayList<>(Arrays.asList("bfg_logo", "studio_logo"))));
		// Under Robolectric, startActivity launches nothing, so the recorded intent is taken back
		// and a controller is built from it, and the logo list extra arrives as it was sent.
		Intent started = shadowOf(player.get()).getNextStartedActivity();
		ActivityController<bfgBrandingViewController> branding =
			Robolectric.buildActivity(bfgBrandingViewController.class, started).setup();

		ArrayList<String> shown = new ArrayList<>();
		// Each pass scans the content view and then moves time forward. If the screen never
		// finishes, this loop does not end.
		while (!branding.get().isFinishing()) {
			ViewGroup content = branding.get().findViewById(android.R.id.content);
			for (int i = 0; i < content.getChildCount(); i++) {
				View child = content.getChildAt(i);
				if (child instanceof ImageView) {
					Drawable logo = ((ImageView) child).getDrawable();
					// Recovers the resource entry name, such as "bfg_logo", from the id that the
					// drawable was created from.
					String name = branding.get().getResources()
						.getResourceEntryName(shadowOf(logo).getCreatedFromResId());
					// A logo stays on screen across several 100 ms ticks, so each name is printed
					// only the first time it appears.
					if (!shown.contains(name)) {
						shown.add(name);
						System.out.println("showed " + name);
					}
				}
			}
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		branding.pause().stop().destroy();
		// The default center is a static singleton that keeps its observers, so this object is
		// removed before teardown finishes.
		NSNotificationCenter.defaultCenter().removeObserver(this);
		player.pause().stop().destroy();
	}
}
