/*
 * Wraps the caller's callback in a listener that reaches onRewardEnd through onForceEnd, guarded
 * by an ended flag. A failed load, a null activity or missing consent all end the flow through
 * that same path. A load that goes ahead is handed to FullScreenAdListener with that listener.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.utils.AdHelper;
import com.bytedance.sdk.openadsdk.AdSlot;

import ad.shower.FullScreenAdListener;

/**
 * Runs a reward ad before an action. The callback runs once when the flow ends: the ad closed,
 * the flow was cut short, or no ad loaded.
 */
public class OutRewardAdProcessor {
    private static final String REWARD_ID = "reward_video";

    public static void showRewardAd(Activity activity, String placement, IOutRewardCallback callback) {
        FkManager.reportTrackLog("reward_" + placement);
        IShowListener listener = new IShowListener() {
            // Keeps onRewardEnd to one call, even if a failed load and a forced end both arrive.
            private boolean ended;

            @Override
            public void onAdLoadEnd(boolean loaded) {
                if (!loaded) {
                    onForceEnd(false);
                }
            }

            @Override
            public void onForceEnd(boolean shown) {
                if (!ended) {
                    ended = true;
                    callback.onRewardEnd();
                }
            }
        };
        // This ending runs synchronously, so the callback fires before showRewardAd returns.
        if (activity == null || !AdManager.isNormalAdOpen()) {
            listener.onForceEnd(false);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(REWARD_ID).setOrientation(1).build();
        // Set before the request, so AdHelper's shared state shows a reward load in progress while
        // it runs.
        AdHelper.rewardLoading = true;
        AdManager.get().createAdNative(activity).loadRewardVideoAd(slot, new FullScreenAdListener(activity, listener, 2));
    }
}
