/*
 * Reports a splash ad's show and close to an IShowListener and releases the stored ad once it
 * closes. On show, the eCPM is read from the stored AdHelper ad, not from the callback argument,
 * and passed to onAdShow. On close, the container is hidden and onForceEnd(true) is reported. Then
 * the stored ad's mediation manager is destroyed and its field is set to null.
 */
package ad.shower;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.utils.AdHelper;

// mode 0: risk splash, 1: second splash, other: normal splash
public final class SplashShowListener implements CSJSplashAd.SplashAdListener {
    /**
     * Mode picks the stored splash field that is reported and released: 0 uses AdHelper.riskSplashAd, 1 uses AdHelper.secondSplashAd,
     * any other value uses AdHelper.splashAd.
     */
    public final ViewGroup container;
    public final IShowListener listener;
    public final int mode;
    public SplashShowListener(ViewGroup container, IShowListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.container = container;
    }

    /**
     * Clicks are ignored; the listener is not told.
     */
    @Override
    public void onSplashAdClick(CSJSplashAd ad) {

    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // closeType is not consulted, so every kind of close is reported as onForceEnd(true). The
        // container is used without a null check, so it must not be null, unlike the listener.
        switch (mode) {
            case 0: {
                container.setVisibility(View.GONE);
                if (listener != null) listener.onForceEnd(true);
                CSJSplashAd splashAd = AdHelper.riskSplashAd;
                // Destroying the ad and then clearing the field releases it once; a later close
                // for this mode finds null and skips the release.
                if (splashAd != null) {
                    splashAd.getMediationManager().destroy();
                    AdHelper.riskSplashAd = null;
                }
            }
            break;
            case 1: {
                container.setVisibility(View.GONE);
                if (listener != null) listener.onForceEnd(true);
                CSJSplashAd splashAd = AdHelper.secondSplashAd;
                if (splashAd != null) {
                    splashAd.getMediationManager().destroy();
                    AdHelper.secondSplashAd = null;
                }
            }
            break;
            default: {
                container.setVisibility(View.GONE);
                if (listener != null) listener.onForceEnd(true);
                CSJSplashAd splashAd = AdHelper.splashAd;
                if (splashAd != null) {
                    splashAd.getMediationManager().destroy();
                    AdHelper.splashAd = null;
                }
            }
            break;
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // The ad argument is unused. The eCPM comes from this mode's AdHelper field, so that field
        // must hold the splash being shown.
        switch (mode) {
            case 0: {
                if (listener != null) {
                    // This stays empty when no ad, manager or show eCPM is stored, so onAdShow can
                    // receive an empty eCPM.
                    String s = "";
                    CSJSplashAd splashAd = AdHelper.riskSplashAd;
                    if (splashAd != null) {
                        MediationBaseManager manager = splashAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }
                // The log runs after the listener call, whether or not a listener is set.
                AdHelper.debugLog("RiskSplashShower");
            }
            break;
            case 1: {
                if (listener != null) {
                    String s = "";
                    CSJSplashAd splashAd = AdHelper.secondSplashAd;
                    if (splashAd != null) {
                        MediationBaseManager manager = splashAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }
                AdHelper.debugLog("SecondSplashShower");
            }
            break;
            default: {
                if (listener != null) {
                    String s = "";
                    CSJSplashAd splashAd = AdHelper.splashAd;
                    if (splashAd != null) {
                        MediationBaseManager manager = splashAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) s = info.getEcpm();
                        }
                    }
                    listener.onAdShow(s);
                }
                AdHelper.debugLog("SplashShower");
            }
            break;
        }
    }
}
