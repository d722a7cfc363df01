package com.telvator.bfglib;

import android.os.Handler;
import android.os.Looper;

import com.telvator.bfglib.bfgutils.bfgLog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers each posted notification to the observers registered for its name (and object, where
 * one was given), by calling the observer's public method named by the selector with the
 * notification.
 */
public class NSNotificationCenter {

	private static final String TAG = NSNotificationCenter.class.getSimpleName();

	private static NSNotificationCenter sDefaultCenter;

	private final List<Observation> mObservations = new ArrayList<>();

	private static class Observation {
		final Object mObserver;
		final String mSelector;
		final String mName;
		final Object mObject;

		Observation(Object observer, String selector, String name, Object object) {
			mObserver = observer;
			mSelector = selector;
			mName = name;
			mObject = object;
		}
	}

	public static synchronized NSNotificationCenter defaultCenter() {
		if (sDefaultCenter == null) {
			sDefaultCenter = new NSNotificationCenter();
		}
		return sDefaultCenter;
	}

	public synchronized void addObserver(Object observer, String selector, String name, Object object) {
		mObservations.add(new Observation(observer, selector, name, object));
	}

	public synchronized void removeObserver(Object observer) {
		Iterator<Observation> iterator = mObservations.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().mObserver == observer) {
				iterator.remove();
			}
		}
	}

	/**
	 * Delivers at once on the caller's thread with a delay of 0, else from the main looper after
	 * delay milliseconds.
	 */
	public void postNotification(final NSNotification notification, int delay) {
		if (delay <= 0) {
			deliver(notification);
		} else {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					deliver(notification);
				}
			}, delay);
		}
	}

	private void deliver(NSNotification notification) {
		// A copy, so an observer may remove itself while it is being notified.
		List<Observation> observations;
		synchronized (this) {
			observations = new ArrayList<>(mObservations);
		}
		for (Observation observation : observations) {
			if (!observation.mName.equals(notification.getName())
					|| (observation.mObject != null && !observation.mObject.equals(notification.getObject()))) {
				continue;
			}
			try {
				observation.mObserver.getClass().getMethod(observation.mSelector, NSNotification.class)
					.invoke(observation.mObserver, notification);
			} catch (InvocationTargetException e) {
				bfgLog.e(TAG, "Observer " + observation.mSelector + " failed on " + notification.getName(), e.getCause());
			} catch (Exception e) {
				bfgLog.e(TAG, "Cannot call observer " + observation.mSelector, e);
			}
		}
	}
}
