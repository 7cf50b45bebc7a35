/*
 * Clears a FrameLayout when the user dislikes the ad in it, and takes a feed load result to fill
 * NativeAdLoader.adPool and render the first pooled ad into that same layout. Both the error and
 * the success callbacks reset NativeAdLoader.loading, so a later load can start. On success the
 * pool is replaced by the new list, and then its head is polled. An express ad gets a
 * NativeAdShowListener in mode 0 as its render listener before render() is called.
 */
package ad.shower;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.utils.AdHelper;

import java.util.List;

/**
 * One instance serves two roles: it is the dislike callback for ads shown by ExpressShower, and
 * the load callback that refills NativeAdLoader.adPool.
 */
public final class DislikeFeedListener implements TTAdDislike.DislikeInteractionCallback, TTAdNative.FeedAdListener {
    public final FrameLayout layout;
    public final IShowListener listener;
    public DislikeFeedListener(FrameLayout layout, IShowListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // With a null layout the dismissal does nothing at all, and the listener is not told
        // either, because the return comes before onForceEnd.
        if (layout == null) { return; }
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
        // The dislike ends the show as a success, onForceEnd(true); position, value and enforce
        // are not consulted.
        if (listener != null) listener.onForceEnd(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(int i, String s) {
        // A load error only logs and clears the flag; the pool keeps whatever it held and the
        // listener gets no callback.
        AdHelper.debugLog("NativeShower");
        NativeAdLoader.loading = false;
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // The flag is cleared first, so NativeAdLoader can load again even if the ad below is never
        // shown.
        NativeAdLoader.loading = false;
        AdHelper.debugLog("NativeShower");
        if (listener != null) listener.onAdLoadEnd(true);
        // Clearing before addAll leaves the pool with exactly this load's ads, so older ads are
        // dropped. A list of 3 leaves 3 ads here, and 2 after the poll below.
        NativeAdLoader.adPool.clear();
        NativeAdLoader.adPool.addAll(list);
        if (layout == null) { return; }
        if (NativeAdLoader.adPool.isEmpty()) { return; }
        // When AdManager.isNormalAdOpen() is false, nothing is shown and the new ads stay pooled.
        if (!AdManager.isNormalAdOpen()) { return; }
        TTFeedAd ttFeedAd = NativeAdLoader.adPool.poll();
        ttFeedAd.uploadDislikeEvent("mediation_dislike_event");
        MediationNativeManager manager = ttFeedAd.getMediationManager();
        // The ad has already been polled, so a missing manager or a non-express ad is dropped
        // without being rendered.
        if (manager == null) return;
        if (manager.isExpress()) {
            ttFeedAd.setExpressRenderListener(new NativeAdShowListener(layout, ttFeedAd, listener, 0));
            ttFeedAd.render();
        }
    }
}
