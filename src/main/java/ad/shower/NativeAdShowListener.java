/*
 * Handles the render, click and show callbacks for one feed ad and places its rendered view into a
 * container. Mode 0 and every other mode place the view the same way. Mode 0 also overlays a small
 * text label holding the ssid at the container's top end corner. On show, both modes give the
 * listener the show eCPM string, and mode 0 then reads the eCPM detail fields once more. Render
 * failures and clicks only write a debug tag chosen by mode.
 */
package ad.shower;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.OutCommProcessor;
import com.brivatec.gremorelib.utils.AdHelper;

import java.util.Objects;

/**
 * 信息流广告渲染回调：mode 为 0 时为普通展示（附带 ssid 标签），其他值为风控展示
 */
public final class NativeAdShowListener implements MediationExpressRenderListener {
    /**
     * Zero selects the labelled path, and any other value selects the plain path in every
     * callback.
     */
    public final int mode;
    public final FrameLayout container;
    public final TTFeedAd ad;
    public final IShowListener listener;

    public NativeAdShowListener(FrameLayout container, TTFeedAd ad, IShowListener listener, int mode) {
        this.mode = mode;
        this.container = container;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The message and error code are not used; only the mode decides which tag is logged.
        switch (mode) {
            case 0:
                AdHelper.debugLog("NativeShower");
                break;
            default:
                AdHelper.debugLog("RiskNativeShower");
                break;
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        switch (mode) {
            case 0:
                if (this.container != null && this.ad != null) {
                    // Forced visible so that a container hidden beforehand still shows the ad.
                    if (this.container.getVisibility() != View.VISIBLE) {
                        this.container.setVisibility(View.VISIBLE);
                    }

                    // The view is detached from any earlier parent first, because a ViewGroup
                    // throws IllegalStateException when it is given a child that already has a
                    // parent.
                    View adView = this.ad.getAdView();
                    if (adView != null) {
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                    }

                    // Clearing first removes any earlier ad view and label, so rendering again
                    // does not stack children in the container.
                    container.removeAllViews();
                    container.addView(adView);

                    // The label is added after the ad view so that the FrameLayout draws it above
                    // the ad. Its size of 12 is read as sp.
                    TextView ssidTextView = new TextView(container.getContext());
                    ssidTextView.setTextColor(Color.BLACK);
                    ssidTextView.setTextSize(12);
                    ssidTextView.setText(OutCommProcessor.getSsid());

                    int topMargin = AdHelper.dp2px(container.getContext(), 50);  // 添加 topMargin，根据需要调整占位
                    int rightMargin = AdHelper.dp2px(container.getContext(), 10);  // 添加 rightMargin，根据需要调整占位

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // The label is placed at the top end corner, 50 dp down and 10 dp in from the
                    // right edge, and sits over the ad's content.
                    layoutParams.gravity = Gravity.TOP | Gravity.END;
                    layoutParams.topMargin = topMargin;
                    layoutParams.rightMargin = rightMargin;

                    container.addView(ssidTextView, layoutParams);
                }
                break;
            default:
                // This is the same placement as mode 0 but without the ssid label, so the
                // container ends up holding only the ad view.
                if (this.container != null && this.ad != null) {
                    if (this.container.getVisibility() != View.VISIBLE) {
                        this.container.setVisibility(View.VISIBLE);
                    }
                    View adView = this.ad.getAdView();
                    if (adView != null) {
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                    }

                    container.removeAllViews();
                    container.addView(adView);

                }
                break;
        }

    }

    @Override
    public final void onAdClick() {
        // A click only produces a debug tag; it does not reach the listener.
        switch (mode) {
            case 0:
                AdHelper.debugLog("NativeShower");
                break;
            default:
                AdHelper.debugLog("RiskNativeShower");
                break;
        }
    }

    @Override
    public final void onAdShow() {
        // In both modes the listener is notified before any logging, and only when it is not null.
        switch (mode) {
            case 0:
                if (this.listener != null) {
                    // The listener receives an empty string when the ad, its mediation manager or
                    // its show eCPM is missing.
                    String showEcpmValue = "";
                    if (this.ad != null) {
                        MediationBaseManager manager = this.ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) showEcpmValue = info.getEcpm();
                        }
                    }
                    this.listener.onAdShow(showEcpmValue);
                }
                // The tag is logged once in every case. It is logged a second time only when the
                // ad, its mediation manager and its show eCPM info are all present, after the
                // detail getters have been called.
                AdHelper.debugLog("NativeShower");
                if (this.ad != null) {
                    MediationBaseManager mediationManager = this.ad.getMediationManager();
                    if (mediationManager != null) {
                        MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                        if (showEcpm != null) {
                            showEcpm.getSdkName();
                            showEcpm.getCustomSdkName();
                            showEcpm.getSlotId();
                            showEcpm.getEcpm();
                            showEcpm.getReqBiddingType();
                            showEcpm.getErrorMsg();
                            showEcpm.getRequestId();
                            showEcpm.getRitType();
                            showEcpm.getAbTestId();
                            showEcpm.getScenarioId();
                            showEcpm.getSegmentId();
                            showEcpm.getChannel();
                            showEcpm.getSubChannel();
                            Objects.toString(showEcpm.getCustomData());
                            AdHelper.debugLog("NativeShower");
                        }
                    }
                }
                break;
            default:
                if (this.listener != null) {
                    // This is the same eCPM lookup as mode 0, and an empty string is passed when
                    // any link in the chain is missing.
                    String showEcpmValue = "";
                    if (this.ad != null) {
                        MediationBaseManager manager = this.ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo info = manager.getShowEcpm();
                            if (info != null) showEcpmValue = info.getEcpm();
                        }
                    }
                    this.listener.onAdShow(showEcpmValue);
                }
                // The risk path logs its own tag once and skips the detailed eCPM reads.
                AdHelper.debugLog("RiskNativeShower");
                break;
        }
    }
}
