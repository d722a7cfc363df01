/*
 * Checks how bfgDeepLinkTracker hands deep-link results to its listener. They go through at once
 * while an activity is resumed; otherwise they wait in bfgSettings under "bfg_deep_link" and are
 * flushed in arrival order on the next app resume. The listener and the notification observer
 * write into one list, so each assertion sees a single delivery order. Tests clear the setting and
 * destroy the player because bfgSettings, bfgManager and the tracker are static and shared.
 */
package com.telvator.bfglib.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;
import com.telvator.bfglib.bfgActivity;
import com.telvator.bfglib.bfgManager;
import com.telvator.bfglib.bfgSettings;

import org.junit.Before;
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
public class bfgDeepLinkTrackerTest {

	private final List<String> received = new ArrayList<>();
	/**
	 * The tracker is a singleton, so listen replaces its listener before every test.
	 */
	private final bfgDeepLinkTracker tracker = bfgDeepLinkTracker.getInstance();

	public void onNotification(NSNotification notification) {
		// Joins name and object with a space, for example "wanted 1".
		received.add(notification.getName() + " " + notification.getObject());
	}

	@Before
	public void listen() {
		tracker.setDeepLinkListener(new bfgDeepLinkListener() {
			public void onDeepLinkReceived(String deepLink, String errMessage, int providerId) {
				// Joins the parts as "link,error,provider", so a null part appears as "null", for
				// example "null,timed out,1".
				received.add(deepLink + "," + errMessage + "," + providerId);
			}
		});
	}

	@Test
	public void resultReachesListenerWhileResumed() {
		// A resumed bfgActivity makes activitiesStateResumed true, so both results reach the
		// listener straight away.
		ActivityController<bfgActivity> player = Robolectric.buildActivity(bfgActivity.class).setup();
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("game://level/3", null, 2));
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder(null, "timed out", 1));
		assertEquals(Arrays.asList("game://level/3,null,2", "null,timed out,1"), received);
		player.pause().stop().destroy();
	}

	@Test
	public void resultsWaitForResumeInOrder() {
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("a", null, 1));
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("b", null, 1));
		// No activity is resumed yet, so both results wait in the settings list.
		assertEquals(2, ((List<?>) bfgSettings.get("bfg_deep_link")).size());
		assertTrue(received.isEmpty());
		// Setup resumes the activity, which posts bfg_app_resume, and the two queued results are
		// delivered then, in order.
		ActivityController<bfgActivity> player = Robolectric.buildActivity(bfgActivity.class).setup();
		assertEquals(Arrays.asList("a,null,1", "b,null,1"), received);

		received.clear();
		// pauseApp holds results back even though the player is still resumed. resumeApp posts the
		// resume notification and the queue drains.
		bfgManager.pauseApp();
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("c", null, 1));
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("d", null, 1));
		assertTrue(received.isEmpty());
		bfgManager.resumeApp();
		assertEquals(Arrays.asList("c,null,1", "d,null,1"), received);
		assertTrue(((List<?>) bfgSettings.get("bfg_deep_link")).isEmpty());

		// No longer observing: a result put back by hand stays put on the next resume.
		bfgSettings.set("bfg_deep_link", new ArrayList<>(Arrays.asList(new bfgDeepLinkHolder("e", null, 1))));
		bfgManager.resumeApp();
		// The hand-placed entry is still there, one item long.
		assertEquals(1, ((List<?>) bfgSettings.get("bfg_deep_link")).size());
		bfgSettings.set("bfg_deep_link", null);
		player.pause().stop().destroy();
	}

	@Test
	public void nullIsDroppedAndResultsWaitForListener() {
		// A null holder is dropped, and the queue setting is never created.
		tracker.handleDeepLinkReceived(null);
		assertNull(bfgSettings.get("bfg_deep_link"));

		// With no listener, results queue even while resumed, and a resume does not drain them.
		tracker.setDeepLinkListener(null);
		ActivityController<bfgActivity> player = Robolectric.buildActivity(bfgActivity.class).setup();
		tracker.handleDeepLinkReceived(new bfgDeepLinkHolder("a", null, 1));
		bfgManager.resumeApp();
		assertEquals(1, ((List<?>) bfgSettings.get("bfg_deep_link")).size());
		// Setting a listener again is expected to drain the queue into it.
		listen();
		assertEquals(Arrays.asList("a,null,1"), received);
		assertTrue(((List<?>) bfgSettings.get("bfg_deep_link")).isEmpty());
		bfgSettings.set("bfg_deep_link", null);
		player.pause().stop().destroy();
	}

	@Test
	public void centerDeliversOnlyWhatWasAskedFor() {
		NSNotificationCenter center = NSNotificationCenter.defaultCenter();
		// The first observation matches any object; the second matches only "x".
		center.addObserver(this, "onNotification", "wanted", null);
		center.addObserver(this, "onNotification", "wanted_with", "x");
		// "other" fails on its name and "y" fails on its object, so only the third and fourth
		// posts are recorded.
		center.postNotification(NSNotification.notificationWithName("other", null), 0);
		center.postNotification(NSNotification.notificationWithName("wanted_with", "y"), 0);
		center.postNotification(NSNotification.notificationWithName("wanted_with", "x"), 0);
		center.postNotification(NSNotification.notificationWithName("wanted", 1), 0);
		assertEquals(Arrays.asList("wanted_with x", "wanted 1"), received);

		// Delayed posts go through the main looper. At 99 ms nothing has arrived, and the last 1
		// ms delivers it.
		center.postNotification(NSNotification.notificationWithName("wanted", 2), 100);
		ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
		assertEquals(2, received.size());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals("wanted 2", received.get(2));

		center.removeObserver(this);
		// The observer has been removed, so the count stays at 3.
		center.postNotification(NSNotification.notificationWithName("wanted", 3), 0);
		assertEquals(3, received.size());
	}
}
