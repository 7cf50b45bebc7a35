/*
 * Collects the app's screen hooks in one static class. The splash screen calls preCheckLoading,
 * stepInLoadingStart and stepInLoadingEnd; the home screen calls stepInitHome and the tab, back
 * and lifecycle steps; web pages report when they open and close. Consent is the common gate:
 * stepAgreePolicy stores it, and both the splash ad and the policy dialog read it. The constants
 * are the default code ids that AdHelper uses when FkManager gives no remote config.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.utils.AdHelper;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * The app's ad and consent steps, from the splash screen to the home screen.
 */
public class StepProcessor {
    private static final String NATIVE_ID = "native_feed";
    private static final String INT_ID_1 = "interstitial_full";
    private static final String INT_ID_2 = "interstitial_second";
    private static final String SPLASH_ID = "splash";

    /**
     * Written only by setSplashLoadEnd and never cleared, so once true it stays true for the rest
     * of the process.
     */
    private static boolean splashLoadEnd = false;

    public interface IPreCheckLoading {
        void onProgress(int progress);

        void onFinish();
    }

    public static String getNativeId() {
        return NATIVE_ID;
    }

    public static String getIntId1() {
        return INT_ID_1;
    }

    public static String getIntId2() {
        return INT_ID_2;
    }

    public static boolean isDebug() {
        // Gives false while the application isn't set, so debug output stays off until
        // App.onCreate has run.
        return AdHelper.application != null && (AdHelper.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Nothing is checked remotely here: the check ends at once.
     */
    public static void preCheckLoading(IPreCheckLoading listener) {
        // Progress 0 and finish are both sent on the caller's thread before this returns.
        listener.onProgress(0);
        listener.onFinish();
    }

    public static void stepAgreePolicy() {
        FkManager.setAgreed();
        FkManager.reportTrackLog("track_privacy_agree");
    }

    /**
     * Requests the splash ad once the user agreed; a loaded ad is shown over the splash screen.
     */
    public static void stepInLoadingStart(Activity activity) {
        // Without consent no splash ad is requested, and the splash screen carries on by itself.
        if (!AdManager.isNormalAdOpen()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(SPLASH_ID).setOrientation(1).build();
        // The last argument gives the load 3000 ms before it times out.
        AdManager.get().createAdNative(activity).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs, and nothing is shown over the splash screen.
                AdHelper.debugLog("SplashShower " + message);
            }

            @Override
            public void onSplashAdLoad(CSJSplashAd ad) {
                // Stored first because showSplash reads the ad from AdHelper.splashAd. The null
                // listener is allowed there.
                AdHelper.splashAd = ad;
                AdHelper.showSplash((ViewGroup) activity.findViewById(android.R.id.content), null);
            }
        }, 3000);
    }

    public static void stepInLoadingEnd(Activity activity, IRemoveProgressListener listener) {
        listener.removeProgressListener();
    }

    public static boolean isSplashLoadEnd() {
        return splashLoadEnd;
    }

    public static void setSplashLoadEnd() {
        splashLoadEnd = true;
    }

    public static void stepInitHome(Activity activity, IPolicyDialogCallback callback) {
        // The dialog is shown only until the user has agreed.
        if (!FkManager.canGotoStartLoading()) {
            PolicyDialogHelper.showPolicyDialog(activity, callback);
        }
    }

    public static void stepHomeChangeTab(Activity activity, int position) {
        // Each tab change asks for an interstitial with the tab position in its placement, for
        // example home_tab_2.
        OutIntAdProcessor.showSingleIntAd(activity, "home_tab_" + position);
    }

    public static void stepHomeIntent(Activity activity) {
        FkManager.reportTrackLog("track_home_intent");
    }

    public static void stepHomeBack(Activity activity) {
        // Back on the home screen goes to the exit tips dialog.
        PolicyDialogHelper.showExitTipsDialog(activity);
    }

    public static void stepStopHome() {
        FkManager.reportTrackLog("track_home_stop");
    }

    public static void stepDestroyHome() {
        // Dismisses the dialog when the home screen is destroyed, so it doesn't outlive its
        // window.
        PolicyDialogHelper.dismissDialog();
    }

    public static void stepListenerWebPage(WebView webView) {
        // Only logs; the WebView isn't used.
        FkManager.reportTrackLog("track_web_open");
    }

    public static void stepWebPageEnd() {
        FkManager.reportTrackLog("track_web_close");
    }
}
