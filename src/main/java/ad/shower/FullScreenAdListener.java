/*
 * Takes load and cache results for full-screen and reward video ads. The mode picks which AdHelper
 * loading flag is cleared, which AdHelper field holds the ad and which show method runs. Flags are
 * cleared in the load and error callbacks. Full-screen ads are stored only once cached, then shown
 * at once via AdHelper.showSecondFullInt, showFullInt or showRiskFullInt. A reward ad is stored on
 * load and again on cache, then shown directly with a RewardAdListener in mode 4. The risk path
 * uses AdHelper.riskFullIntShowTime and AdHelper.shownRiskFullIntAd, set by
 * RewardAdListener.onAdShow, to time the release of the previous risk ad.
 */
package ad.shower;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.utils.AdHelper;

import task.DelayedTask;
import util.HandlerHolder;

// mode 0: second full interstitial, 1: full interstitial, 2: reward, other: risk full interstitial
public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener, TTAdNative.RewardVideoAdListener {
    public final IShowListener listener;
    public final Activity activity;
    public final int mode;
    public FullScreenAdListener(Activity activity, IShowListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
        // A load success clears the mode's flag but stores nothing; the ad reaches AdHelper only
        // through onFullScreenVideoCached(ad).
        switch (mode) {
            case 0: {
                if (listener != null) listener.onAdLoadEnd(true);
                AdHelper.secondFullIntLoading = false;
                AdHelper.debugLog("SecondFullInterstitialShower");
            }
            break;
            case 1: {
                AdHelper.debugLog("FullInterstitialShower");
                AdHelper.fullIntLoading = false;
                if (listener != null) listener.onAdLoadEnd(true);
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                // The risk branch reports load success through onForceEnd(true), not onAdLoadEnd,
                // matching onError's risk branch, which reports onForceEnd(false).
                if (listener != null) listener.onForceEnd(true);
                AdHelper.riskFullIntLoading = false;
            }
            break;
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        // This overload only logs; storing and showing happen in the overload that receives the
        // ad.
        switch (mode) {
            case 0: AdHelper.debugLog("SecondFullInterstitialShower"); break;
            case 1: AdHelper.debugLog("FullInterstitialShower"); break;
            default: AdHelper.debugLog("RiskFullIntShower"); break;
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        switch (mode) {
            case 0: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                AdHelper.secondFullIntAd = ad;
                // AdHelper.secondFullIntAd is stored before AdHelper.showSecondFullInt runs, so the call can see the new ad.
                AdHelper.showSecondFullInt(activity, listener);
            }
            break;
            case 1: {
                AdHelper.debugLog("FullInterstitialShower");
                // Case 1 keeps the same order as case 0: the ad is stored first, then
                // AdHelper.showFullInt runs.
                AdHelper.fullIntAd = ad;
                AdHelper.showFullInt(activity, listener);
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                // a risk ad was shown less than a second ago: defer the cleanup instead of destroying it now
                boolean shownRecently = System.currentTimeMillis() - AdHelper.riskFullIntShowTime < 1000L;
                // Example: riskFullIntShowTime 10000 ms and a current time of 10400 ms give a gap
                // of 400 < 1000, so a DelayedTask is posted to the UI handler for 1000 ms later
                // and nothing is destroyed here. At 11200 ms the gap is 1200 and the else branch
                // runs.
                if (shownRecently) {
                    DelayedTask task = new DelayedTask(1);
                    HandlerHolder.uiHandler.postDelayed(task, 1000L);
                }
                else {
                    // Past the one-second window, the previously shown ad in AdHelper.shownRiskFullIntAd is destroyed and
                    // cleared at once.
                    if (AdHelper.shownRiskFullIntAd != null) {
                        MediationFullScreenManager manager = AdHelper.shownRiskFullIntAd.getMediationManager();
                        if (manager != null) manager.destroy();
                        AdHelper.shownRiskFullIntAd = null;
                    }
                }
                // Both branches store and show the new ad; only how the earlier ad is released
                // depends on the one-second check.
                AdHelper.riskFullIntAd = ad;
                AdHelper.showRiskFullInt(activity, listener);
            }
            break;
        }
    }

    @Override
    public void onError(int i, String s) {
        // Full-screen and reward loads share this one onError, so mode 2 is the reward case here
        // and clears AdHelper.rewardLoading.
        switch (mode) {
            case 0: {
                AdHelper.secondFullIntLoading = false;
                AdHelper.debugLog("SecondFullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(false);
            }
            break;
            case 1: {
                AdHelper.fullIntLoading = false;
                AdHelper.debugLog("FullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(false);
            }
            break;
            case 2: {
                AdHelper.debugLog("RewardShower");
                AdHelper.rewardLoading = false;
                if (listener != null) listener.onAdLoadEnd(false);
            }
            break;
            default: {
                AdHelper.riskFullIntLoading = false;
                AdHelper.debugLog("RiskFullIntShower");
                if (listener != null) listener.onForceEnd(false);
            }
            break;
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        AdHelper.debugLog("RewardShower");
        // Unlike full-screen loads, a reward load stores its ad at once, so AdHelper.rewardAd is
        // set before caching finishes.
        if (listener != null) listener.onAdLoadEnd(true);
        AdHelper.rewardLoading = false;
        AdHelper.rewardAd = ttRewardVideoAd;
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AdHelper.debugLog("RewardShower");
        // This is stored before the null checks, so a null argument also clears AdHelper.rewardAd.
        AdHelper.rewardAd = ttRewardVideoAd;
        // The activity is checked here rather than at construction, so a listener built with a
        // null activity reports onForceEnd(false) instead of showing.
        if (activity == null || ttRewardVideoAd == null) {
            if (listener != null) listener.onForceEnd(false);
            AdHelper.debugLog("RewardShower");
            return;
        }
        MediationRewardManager manager = AdHelper.rewardAd.getMediationManager();
        // When isReady() is false the flow ends with onForceEnd(false), and the ad stays in
        // AdHelper.rewardAd.
        if (manager == null || !manager.isReady()) {
            if (listener != null) listener.onForceEnd(false);
            AdHelper.debugLog("RewardShower");
            return;
        }
        // Mode 4 makes RewardAdListener report show, close, reward and video errors to this same
        // IShowListener.
        AdHelper.rewardAd.setRewardAdInteractionListener(new RewardAdListener(listener, 4));
        AdHelper.rewardAd.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {
        AdHelper.debugLog("RewardShower");
    }
}
