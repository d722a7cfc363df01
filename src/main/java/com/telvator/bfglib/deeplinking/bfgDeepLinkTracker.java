package com.telvator.bfglib.deeplinking;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;
import com.telvator.bfglib.bfgManager;
import com.telvator.bfglib.bfgSettings;
import com.telvator.bfglib.bfgutils.bfgLog;

import java.util.ArrayList;
import java.util.Iterator;

public class bfgDeepLinkTracker {

	private static final String TAG = bfgDeepLinkTracker.class.getSimpleName();

	private static bfgDeepLinkTracker sDeepLinkTracker;

	private static bfgDeepLinkListener sDeepLinkListener;

	private bfgDeepLinkTracker() {}

	public static bfgDeepLinkTracker getInstance() {
		if (null == sDeepLinkTracker) {
			sDeepLinkTracker = new bfgDeepLinkTracker();
		}
		return sDeepLinkTracker;
	}

	public void setDeepLinkListener(bfgDeepLinkListener deepLinkListener) {
		sDeepLinkListener = deepLinkListener;
		// Hand over what arrived before the listener was registered.
		notification_on_resume(null);
	}

	/**
	 * Appends to the list kept in bfgSettings under "bfg_deep_link", so several results can wait
	 * at once. The resume observer is registered again on every call.
	 */
	private void cacheDeepLink(@Nullable bfgDeepLinkHolder deepLinkHolder) {
		try {
			ArrayList<bfgDeepLinkHolder> cachedDeepLinks = (ArrayList<bfgDeepLinkHolder>)
				bfgSettings.get("bfg_deep_link");
			if (null == cachedDeepLinks) {
				cachedDeepLinks = new ArrayList<>();
			}
			cachedDeepLinks.add(deepLinkHolder);
			bfgSettings.set("bfg_deep_link", cachedDeepLinks);

			// Add observer to check when app session resumes.
			NSNotificationCenter.defaultCenter().addObserver(sDeepLinkTracker,
				"notification_on_resume", "bfg_app_resume", null);
		} catch (Exception e) {
			bfgLog.e(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * Delivers cached results in arrival order. It stops as soon as activities leave the resumed
	 * state or no listener is registered, and the remaining entries stay cached for the next resume.
	 */
	public void notification_on_resume(NSNotification notification) {
		try {
			ArrayList<bfgDeepLinkHolder> cachedDeepLinks = (ArrayList<bfgDeepLinkHolder>)
				bfgSettings.get("bfg_deep_link");

			if (null != cachedDeepLinks && !cachedDeepLinks.isEmpty()) {
				Iterator<bfgDeepLinkHolder> iterator = cachedDeepLinks.iterator();
				while (iterator.hasNext() && bfgManager.activitiesStateResumed() && null != sDeepLinkListener) {
					bfgDeepLinkHolder cachedDeepLink = iterator.next();
					handleDeepLinkReceived(cachedDeepLink);
					// Each entry is removed after being handed over to the listener.
					iterator.remove();
				}
			}
			bfgSettings.set("bfg_deep_link", cachedDeepLinks);
			// The observer is dropped only once nothing is left to deliver.
			if (null == cachedDeepLinks || cachedDeepLinks.isEmpty()) {
				// No more cached deep link, remove observer for resume activity.
				NSNotificationCenter notificationCenter = NSNotificationCenter.defaultCenter();
				if (null != notificationCenter) {
					notificationCenter.removeObserver(sDeepLinkTracker);
				}
			}
		} catch (Exception e) {
			bfgLog.e(TAG, e.getLocalizedMessage());
		}
	}

	// Sends the deep link to the listener, or caches it until a listener is registered and the app resumes.
	public void handleDeepLinkReceived(@Nullable bfgDeepLinkHolder deepLinkHolder) {
		if (null == deepLinkHolder) {
			bfgLog.debug(TAG, "Null object received for deep link holder");
			return;
		}

		// Without a listener the result is cached until one is registered.
		if (null == sDeepLinkListener) {
			bfgLog.w(TAG, "No Deep link listeners registered.");
			cacheDeepLink(deepLinkHolder);
			return;
		}

		String deepLink = deepLinkHolder.getDeepLink();
		String error = deepLinkHolder.getErrorMessage();

		if (!TextUtils.isEmpty(deepLink)) {
			bfgLog.debug(TAG, "Deep link received: " + deepLink);
		} else if (!TextUtils.isEmpty(error)) {
			bfgLog.debug(TAG, "Failed to retrieve deep link with error: " + error);
		}

		// Results are cached rather than delivered while in the background, so the listener never
		// runs without a resumed activity.
		if (!bfgManager.activitiesStateResumed()) {
			// App is not in resume state, hold deep link.
			cacheDeepLink(deepLinkHolder);
		} else {
			try {
				// App is in resume state, fire the deep link.
				sDeepLinkListener.onDeepLinkReceived(deepLink, error, deepLinkHolder.getProviderId());
			} catch (Exception e) {
				bfgLog.e(TAG, "handleDeepLinkReceived: Listener threw an exception: " + e);
			}
		}
	}
}
