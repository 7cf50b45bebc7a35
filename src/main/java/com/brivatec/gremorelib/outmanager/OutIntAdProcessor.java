/*
 * Logs a track event per placement, then asks AdHelper to show the matching interstitial, loading
 * it first when none is ready. The empty listener drops every outcome, so callers carry on at once
 * whether or not an ad appears.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Interstitials: the full one on screens and tabs, the second one after consent.
 */
public class OutIntAdProcessor {
    public static void showSingleIntAd(Activity activity, String placement) {
        FkManager.reportTrackLog("interstitial_" + placement);
        AdHelper.loadAndShowFullInt(activity, new IShowListener() {
        });
    }

    public static void showTwoIntAd(Activity activity, String placement) {
        FkManager.reportTrackLog("interstitial_" + placement);
        AdHelper.loadAndShowSecondFullInt(activity, new IShowListener() {
        });
    }
}
