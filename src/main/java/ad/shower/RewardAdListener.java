/*
 * Serves full-screen and reward video ads in two roles. As a load listener it clears AdHelper
 * loading flags and stores loaded or cached ads. As an interaction listener it reports show,
 * close, reward and error events to an IShowListener. The two roles use different mode numbers, so
 * loading and showing one ad type needs two instances, for example mode 0 to load and mode 1 to
 * show the second full interstitial. Show callbacks read the ad back from the AdHelper field the
 * load role filled, and take from it the eCPM passed to onAdShow. The risk show records its time
 * and ad for FullScreenAdListener's next cache.
 */
package ad.shower;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.utils.AdHelper;

import java.util.Objects;

// load modes: 0 second full interstitial, 2 full interstitial, other risk full interstitial
// interaction modes: 1 second full interstitial, 3 full interstitial, 4 reward, other risk full interstitial
public final class RewardAdListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final IShowListener listener;
    public final int mode;
    /**
     * This constructor leaves listener null, so each callback only updates AdHelper fields and
     * logs.
     */
    public RewardAdListener(int mode) {
        this.mode = mode;
        this.listener = null;
    }
    public RewardAdListener(IShowListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Each load error clears the matching loading flag (AdHelper.secondFullIntLoading,
     * AdHelper.fullIntLoading or AdHelper.riskFullIntLoading) and reports onAdLoadEnd(false).
     * Risk mode here reports onAdLoadEnd, while FullScreenAdListener reports onForceEnd.
     */
    @Override
    public void onError(int i, String s) {
        switch (mode) {
            case 0: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(false);
                AdHelper.secondFullIntLoading = false;
            }
            break;
            case 2: {
                AdHelper.debugLog("FullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(false);
                AdHelper.fullIntLoading = false;
            }
            break;
            // The default label shares case 1's block, so mode 1 and every unlisted mode,
            // including the interaction modes 3 and 4, clear the risk flag here.
            default:
            case 1: {
                AdHelper.debugLog("RiskFullIntShower");
                AdHelper.riskFullIntLoading = false;
                if (listener != null) listener.onAdLoadEnd(false);
            }
            break;
        }
    }

    /**
     * This overload does nothing; the cached ad is stored by the overload that receives it.
     */
    @Override
    public void onFullScreenVideoCached() {}

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
        switch (mode) {
            // Mode 0 stores nothing on load. AdHelper.secondFullIntAd is set only when the ad is cached.
            case 0: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(true);
                AdHelper.secondFullIntLoading = false;
            }
            break;
            case 2: {
                AdHelper.debugLog("FullInterstitialShower");
                if (listener != null) listener.onAdLoadEnd(true);
                // Mode 2 stores the ad both on load and again when cached, so AdHelper.fullIntAd is usable before
                // caching finishes.
                AdHelper.fullIntAd = fullScreenVideoAd;
                AdHelper.fullIntLoading = false;
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                // Risk mode likewise stores AdHelper.riskFullIntAd on load and overwrites it when cached.
                AdHelper.riskFullIntAd = fullScreenVideoAd;
                AdHelper.riskFullIntLoading = false;
                if (listener != null) listener.onAdLoadEnd(true);
            }
            break;
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // Caching overwrites whatever the load callback stored, so the cached object is the one
        // later shown and measured.
        switch (mode) {
            case 0: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                AdHelper.secondFullIntAd = ad;
            }
            break;
            case 2: {
                AdHelper.debugLog("FullInterstitialShower");
                AdHelper.fullIntAd = ad;
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                AdHelper.riskFullIntAd = ad;
            }
            break;
        }
    }

    @Override
    public void onAdShow() {
        // The ad comes from the AdHelper field and not from the callback, which gets none. If a
        // newer load has replaced that field, the eCPM reported belongs to the newer ad.
        switch (mode) {
            case 1: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                TTFullScreenVideoAd ad = AdHelper.secondFullIntAd;
                if (listener != null) {
                    // The empty default means onAdShow gets "" whenever the ad, its manager or its
                    // show eCPM is missing.
                    String s = "";
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }
            }
            break;
            case 3: {
                AdHelper.debugLog("FullInterstitialShower");
                TTFullScreenVideoAd ad = AdHelper.fullIntAd;
                if (listener != null) {
                    String s = "";
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }

                TTFullScreenVideoAd t = AdHelper.fullIntAd;
                if (t != null) {
                    MediationFullScreenManager fs_manager = t.getMediationManager();
                    if (fs_manager != null) {
                        fs_manager.getShowEcpm();
                    }
                }
            }
            break;
            case 4: {
                AdHelper.debugLog("RewardShower");
                TTRewardVideoAd vr = AdHelper.rewardAd;
                if (vr != null) {
                    MediationRewardManager rs_manager = vr.getMediationManager();
                    if (rs_manager != null) {
                        MediationAdEcpmInfo rs_info = rs_manager.getShowEcpm();
                        if (rs_info != null) {
                            rs_info.getSdkName();
                            rs_info.getCustomSdkName();
                            rs_info.getSlotId();
                            rs_info.getEcpm();
                            rs_info.getReqBiddingType();
                            rs_info.getErrorMsg();
                            rs_info.getRequestId();
                            rs_info.getRitType();
                            rs_info.getAbTestId();
                            rs_info.getScenarioId();
                            rs_info.getSegmentId();
                            rs_info.getChannel();
                            rs_info.getSubChannel();
                            Objects.toString(rs_info.getCustomData());
                            AdHelper.debugLog("RewardShower");
                        }
                    }
                }
                if (listener != null) {
                    String s = "";
                    TTRewardVideoAd t = AdHelper.rewardAd;
                    if (t != null) {
                        MediationBaseManager manager = t.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                // AdHelper.riskFullIntShowTime and AdHelper.shownRiskFullIntAd are read by FullScreenAdListener when the next risk ad is cached.
                // They decide whether AdHelper.shownRiskFullIntAd is destroyed at once or after one second.
                AdHelper.riskFullIntShowTime = System.currentTimeMillis();
                TTFullScreenVideoAd ad = AdHelper.riskFullIntAd;
                // AdHelper.shownRiskFullIntAd now holds the ad being shown, while AdHelper.riskFullIntAd still refers to it until the next
                // risk ad is cached.
                AdHelper.shownRiskFullIntAd = ad;
                if (listener != null) {
                    String s = "";
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }

                TTFullScreenVideoAd t = AdHelper.riskFullIntAd;
                if (t != null) {
                    MediationFullScreenManager fs_manager = t.getMediationManager();
                    if (fs_manager != null) {
                        fs_manager.getShowEcpm();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onAdVideoBarClick() {
        switch (mode) {
            case 1: {
                AdHelper.debugLog("SecondFullInterstitialShower");
            }
            break;
            case 3: {
                AdHelper.debugLog("FullInterstitialShower");
            }
            break;
            case 4: {
                AdHelper.debugLog("RewardShower");
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
            }
            break;
        }
    }

    @Override
    public void onAdClose() {
        // Every mode reports a close as onForceEnd(true), whether the video was watched to the end
        // or skipped.
        switch (mode) {
            case 1: {
                AdHelper.debugLog("SecondFullInterstitialShower");
                if (listener != null) listener.onForceEnd(true);
            }
            break;
            case 3: {
                AdHelper.debugLog("FullInterstitialShower");
                if (listener != null) listener.onForceEnd(true);
            }
            break;
            case 4: {
                AdHelper.debugLog("RewardShower");
                if (listener != null) listener.onForceEnd(true);
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
                if (listener != null) listener.onForceEnd(true);
            }
            break;
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion only logs in every mode; the listener learns that the show ended only from
        // onAdClose.
        switch (mode) {
            case 1: {
                AdHelper.debugLog("SecondFullInterstitialShower");
            }
            break;
            case 3: {
                AdHelper.debugLog("FullInterstitialShower");
            }
            break;
            case 4: {
                AdHelper.debugLog("RewardShower");
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
            }
            break;
        }
    }

    @Override
    public void onSkippedVideo() {
        // A skip is not reported either, so a skipped video ends with onForceEnd(true) from
        // onAdClose.
        switch (mode) {
            case 1: {
                AdHelper.debugLog("SecondFullInterstitialShower");
            }
            break;
            case 3: {
                AdHelper.debugLog("FullInterstitialShower");
            }
            break;
            case 4: {
                AdHelper.debugLog("RewardShower");
            }
            break;
            default: {
                AdHelper.debugLog("RiskFullIntShower");
            }
            break;
        }
    }

    @Override
    public void onVideoError() {
        // Video errors report onForceEnd(false) in every mode, while the log tag is always the
        // reward one.
        AdHelper.debugLog("RewardShower");
        if (listener != null) listener.onForceEnd(false);
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
        // Verification only logs; the reward is reported from onRewardArrived.
        AdHelper.debugLog("RewardShower");
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        AdHelper.debugLog("RewardShower");
        // The reward is reported only when the ad network verified it (isRewardValid). A null listener skips
        // it silently.
        if (isRewardValid && listener != null) listener.onAdReward();
    }
}
