/*
 * Checks that ByBPurchaseController hears purchase notifications from the default center. It
 * counts the "onPurchaseSucceeded" log lines written under the controller's tag as proof of each
 * call.
 */
package com.telvator.bfgunityandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ByBPurchaseControllerTest {

	private static int purchasesSeen() {
		int seen = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ByBPurchaseController")) {
			if (item.msg.equals("onPurchaseSucceeded")) {
				seen++;
			}
		}
		return seen;
	}

	@Test
	public void purchaseNotificationReachesTheController() {
		// The test relies on getInstance alone to register the controller with the center.
		ByBPurchaseController.getInstance();
		NSNotificationCenter center = NSNotificationCenter.defaultCenter();
		ShadowLog.clear();

		center.postNotification(NSNotification.notificationWithName("NOTIFICATION_PURCHASE_SUCCEEDED", "gems_100"), 0);
		center.postNotification(NSNotification.notificationWithName("NOTIFICATION_PURCHASE_FAILED", "gems_100"), 0);
		// Only the succeeded name adds a log line, so the count is 1.
		assertEquals(1, purchasesSeen());

		// An Integer object still reaches the handler, which logs and then throws
		// ClassCastException. The center logs that cause under its own tag and carries on.
		center.postNotification(NSNotification.notificationWithName("NOTIFICATION_PURCHASE_SUCCEEDED", 100), 0);
		assertEquals(2, purchasesSeen());
		List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("NSNotificationCenter");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).throwable instanceof ClassCastException);
	}
}
