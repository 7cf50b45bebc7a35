/*
 * Meant to be posted and run later. With type 1 it destroys the mediation manager of AdHelper's
 * last shown risk interstitial and clears that field, so a second run does nothing. Any other type
 * is ignored.
 */
package task;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Deferred clean-up posted by the ad listeners. Type 1 destroys the risk interstitial shown last.
 */
public class DelayedTask implements Runnable {
    public final int type;

    public DelayedTask(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1 && AdHelper.shownRiskFullIntAd != null) {
            MediationFullScreenManager manager = AdHelper.shownRiskFullIntAd.getMediationManager();
            if (manager != null) manager.destroy();
            AdHelper.shownRiskFullIntAd = null;
        }
    }
}
