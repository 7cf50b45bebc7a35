/*
 * Shows a native feed ad inside a container, either by rendering an ad already held in the shared
 * static pool or, when the pool is empty, by starting a feed load. The pool and the loading flag
 * are static, so every caller shares them. A pooled ad is rendered through NativeAdShowListener in
 * mode 0. A new load passes the container and listener to DislikeFeedListener. The loading flag is
 * set here and is not cleared in this class, so while it stays true, calls that find the pool
 * empty return without making a new request.
 */
package ad.shower;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.utils.AdHelper;

import java.util.LinkedList;

/**
 * 加载信息流广告
 */
public abstract class NativeAdLoader {

    /**
     * Ads wait here until a caller shows them; poll takes them from the head in the order they
     * were added.
     */
    public static final LinkedList<TTFeedAd> adPool = new LinkedList<>();
    public static boolean loading = false;

    public static void showNativeAd(Activity activity, FrameLayout container, IShowListener listener) {
        if (null == container || null == activity) {
            return;
        }
        if (!AdManager.isNormalAdOpen()) {
            return;
        }

        // Whenever the pool is non-empty the method returns here, so no new load starts. An ad
        // that has no express mediation manager is still removed from the pool, but it is not
        // rendered.
        if (adPool.size() > 0) {
            if (!adPool.isEmpty() && AdManager.isNormalAdOpen()) {
                TTFeedAd ad = adPool.poll();
                ad.uploadDislikeEvent("mediation_dislike_event");
                // 渲染获取到的广告
                final MediationNativeManager mediationNativeManager = ad.getMediationManager();
                if (mediationNativeManager != null && mediationNativeManager.isExpress()) {
                    ad.setExpressRenderListener(new NativeAdShowListener(container,ad,listener,0));
                    ad.render();
                }
            }
            return;
        }

        if (loading) {
            return;
        }

        FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
        // The code id comes from the current config only when the config, its adInfo and
        // nativeCodeId are all present and non-empty. The express width is in dp, for example 1080
        // px at density 3 gives 1080 / 3 + 0.5 = 360.5. A density of zero or less is treated as 1.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(curConfigForId != null && curConfigForId.adInfo != null && !TextUtils.isEmpty(curConfigForId.adInfo.nativeCodeId)
                        ? curConfigForId.adInfo.nativeCodeId : StepProcessor.getNativeId())
                .setImageAcceptedSize(AdHelper.application.getApplicationContext().getResources().getDisplayMetrics().widthPixels, AdHelper.dp2px(AdHelper.application, 150))
                .setExpressViewAcceptedSize(AdHelper.application.getResources().getDisplayMetrics().widthPixels / (AdHelper.application.getResources().getDisplayMetrics().density <= 0 ? 1 : AdHelper.application.getResources().getDisplayMetrics().density) + 0.5f, 150f)
                .setAdCount(2)
                .build();

        TTAdNative adNativeLoader = AdManager.get().createAdNative(activity);

        // The flag is raised before the load call so that a second call arriving during the
        // request is stopped by the check above.
        loading = true;
        adNativeLoader.loadFeedAd(slot, new DislikeFeedListener(container, listener));
    }
}
