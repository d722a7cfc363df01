/*
 * Keeps one shared controller that subscribes to purchase-succeeded notifications when it is
 * created and hands each notification's object, cast to a String SKU, to a logging hook.
 */
package com.telvator.bfgunityandroid;

import android.app.Activity;
import android.util.Log;

import com.telvator.bfglib.NSNotification;
import com.telvator.bfglib.NSNotificationCenter;

public class ByBPurchaseController
{
    static private ByBPurchaseController instance = null;

    final private static String TAG = "ByBPurchaseController";

    /**
     * Synchronized, so concurrent first calls cannot build two instances that each register the
     * observer.
     */
    static public synchronized ByBPurchaseController getInstance() {
        if (instance == null) {
            instance = new ByBPurchaseController();
        }
        return instance;
    }

    private ByBPurchaseController()
    {
        Log.d(TAG, "Create instance");
        // The observer is registered only here, so purchase notifications reach
        // onPurchaseSucceeded only after getInstance has run; the method is found by the name
        // given in this string.
        NSNotificationCenter.defaultCenter().addObserver(this, "onPurchaseSucceeded", "NOTIFICATION_PURCHASE_SUCCEEDED", null);
    }

    public void onPurchaseSucceeded(NSNotification notification) {
        Log.d(TAG, "onPurchaseSucceeded");
        String sku = (String)notification.getObject();
        logPurchaseFB(sku);
    }

    private void logPurchaseFB(String sku) {
    }

    public void onCreate(Activity activity)
    {
        Log.d(TAG, "onCreate");
    }
}
