/*
 * Logs the placement as a track event, then passes the container to NativeAdLoader with a listener
 * that ignores all events. The placement is only used in the log line.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

import ad.shower.NativeAdLoader;

/**
 * Fills a screen's native ad slot.
 */
public class OutNativeProcessor {
    public static void showNativeAd(Activity activity, FrameLayout container, String placement) {
        FkManager.reportTrackLog("native_" + placement);
        NativeAdLoader.showNativeAd(activity, container, new IShowListener() {
        });
    }
}
