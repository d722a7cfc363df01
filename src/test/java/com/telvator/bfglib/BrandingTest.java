/*
 * Drives bfgBrandingViewController with a list of logo resource names and checks its timing,
 * layout, skipping, state restore and refused input. Time moves only through idle, which runs the
 * main looper's due tasks. Each test destroys its controllers, because bfgManager and the
 * notification center hold static state that later tests also see.
 */
package com.telvator.bfglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BrandingTest {

	/**
	 * Notification names in the order they were delivered.
	 */
	private final List<String> heard = new ArrayList<>();

	/**
	 * Public and taking one NSNotification, because the center looks it up with getMethod.
	 */
	public void onNotification(NSNotification notification) {
		heard.add(notification.getName());
	}

	/**
	 * A null list leaves the extra out entirely. The controller is returned before setup so that a
	 * caller can pass a saved bundle.
	 */
	private static ActivityController<bfgBrandingViewController> branding(ArrayList<String> logos) {
		Intent intent = new Intent();
		if (logos != null) {
			intent.putExtra(bfgBrandingViewController.BRANDING_LIST_EXTRA_KEY, logos);
		}
		return Robolectric.buildActivity(bfgBrandingViewController.class, intent);
	}

	private static ArrayList<String> twoLogos() {
		return new ArrayList<>(Arrays.asList("bfg_logo", "studio_logo"));
	}

	private static ViewGroup content(bfgBrandingViewController screen) {
		return screen.findViewById(android.R.id.content);
	}

	private static String logo(ImageView view) {
		return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void slideshowShowsEachLogoThenCompletes() {
		ActivityController<bfgActivity> player = Robolectric.buildActivity(bfgActivity.class).setup();
		NSNotificationCenter.defaultCenter().addObserver(this, "onNotification",
			bfgBrandingViewController.BFGBRANDING_NOTIFICATION_COMPLETED, null);
		ActivityController<bfgBrandingViewController> controller = branding(twoLogos()).setup();
		bfgBrandingViewController screen = controller.get();

		ImageView first = (ImageView) content(screen).getChildAt(0);
		assertEquals("bfg_logo", logo(first));
		assertEquals(ImageView.ScaleType.FIT_XY, first.getScaleType());
		// The test expects the app to read as not resumed while branding shows, even with the
		// player resumed, and as resumed again once the screen is destroyed.
		assertFalse(bfgManager.activitiesStateResumed());

		// By 500 ms a second logo has been added as another child, and the first one is still
		// there.
		idle(500);
		ImageView second = (ImageView) content(screen).getChildAt(1);
		assertEquals("studio_logo", logo(second));
		assertEquals(ImageView.ScaleType.FIT_CENTER, second.getScaleType());
		assertEquals(0xFF000000, ((ColorDrawable) second.getBackground()).getColor());
		assertFalse(screen.isFinishing());

		// The screen must be finishing by 2000 ms in all (500 + 1500).
		idle(1500);
		assertTrue(screen.isFinishing());
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList(bfgBrandingViewController.BFGBRANDING_NOTIFICATION_COMPLETED), heard);
		assertTrue(bfgManager.activitiesStateResumed());

		NSNotificationCenter.defaultCenter().removeObserver(this);
		player.pause().stop().destroy();
	}

	@Test
	public void tapSkipsTheRest() {
		ActivityController<bfgBrandingViewController> controller = branding(twoLogos()).setup();
		bfgBrandingViewController screen = controller.get();
		ViewGroup content = content(screen);

		// The last child is the skip control, and clicking it finishes the screen at once.
		content.getChildAt(content.getChildCount() - 1).performClick();
		assertTrue(screen.isFinishing());
		// Running 3000 ms past the skip adds no further logo, so only the first image and the
		// Button remain.
		idle(3000);
		assertEquals(2, content.getChildCount());
		assertTrue(content.getChildAt(1) instanceof Button);
		controller.pause().stop().destroy();
	}

	@Test
	public void recreatedScreenShowsTheSavedLogo() {
		ActivityController<bfgBrandingViewController> controller = branding(twoLogos()).setup();
		// By 1500 ms the second logo is showing, and recreate must keep it rather than go back to
		// the first.
		idle(1500);
		controller.recreate();
		assertEquals("studio_logo", logo((ImageView) content(controller.get()).getChildAt(0)));
		controller.pause().stop().destroy();

		Bundle saved = new Bundle();
		// Index 5 lies past the end of a two-logo list, and the test expects the last logo rather
		// than a failure.
		saved.putInt("SavedStateCurrentImage", 5);
		controller = branding(twoLogos()).setup(saved);
		assertEquals("studio_logo", logo((ImageView) content(controller.get()).getChildAt(0)));
		controller.pause().stop().destroy();
	}

	@Test
	public void refusedListsFinishTheScreen() {
		// Three inputs are refused: a missing extra, an empty list, and a list holding a null
		// entry. Each one must finish the screen during setup.
		for (ArrayList<String> logos : Arrays.asList(null, new ArrayList<String>(),
				new ArrayList<>(Arrays.asList((String) null, "bfg_logo")))) {
			ActivityController<bfgBrandingViewController> controller = branding(logos).setup();
			assertTrue(controller.get().isFinishing());
			controller.pause().stop().destroy();
		}
	}
}
