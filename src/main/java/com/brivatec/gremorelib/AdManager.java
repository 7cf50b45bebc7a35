/*
 * A single shared instance builds ad loaders from the TTAdSdk manager. The three gate checks all
 * read the same stored consent flag, so they open and close together. Each show and load path in
 * AdHelper asks one of them first.
 */
package com.brivatec.gremorelib;

import android.content.Context;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Entry to the ad SDK. Ads are open only after the user agreed to the policy.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public static boolean isNormalAdOpen() {
        return FkManager.canGotoStartLoading();
    }

    public static boolean isNormalIntAdOpen() {
        return FkManager.canGotoStartLoading();
    }

    public static boolean isFkAdOpen() {
        return FkManager.canGotoStartLoading();
    }
}
