/*
 * Takes the load results for template (banner) ads and for feed ads, refills the matching static
 * queue and then asks the matching shower to display from it. Template results go to
 * ExpressShower.expressQueue and ExpressShower.showExpress. Feed results go to
 * FeedShower.feedQueue and FeedShower.showFeed, with the activity, layout and listener given at
 * construction. The mode is read only in onError, because each load kind has its own success
 * callback.
 */
package ad.shower;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.utils.AdHelper;

import java.util.List;

// mode 0 handles banner loads, any other mode handles risk native feed loads
public final class LoadAndShowListener implements TTAdNative.NativeExpressAdListener, TTAdNative.FeedAdListener {
    public final int mode;
    public final IShowListener listener;
    public final Activity activity;
    public final FrameLayout layout;
    public LoadAndShowListener(Activity activity, FrameLayout layout, IShowListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onError(int i, String s) {
        // Both interfaces share this onError, so the mode tells which load failed; a banner error
        // only logs and tells the listener nothing.
        switch (mode) {
            case 0: {
                AdHelper.debugLog("BannerShower");
            }
            break;
            default: {
                AdHelper.debugLog("RiskNativeShower");
                // Only the feed path has a loading flag to reset.
                FeedShower.loading = false;
            }
            break;
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // The queue is replaced, not appended to, so ads left from an earlier load are thrown
        // away.
        ExpressShower.expressQueue.clear();
        ExpressShower.expressQueue.addAll(list);
        if (listener != null) listener.onAdLoadEnd(true);
        ExpressShower.showExpress(activity, layout, listener);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        FeedShower.loading = false;
        AdHelper.debugLog("RiskNativeShower");
        if (listener != null) listener.onAdLoadEnd(true);
        FeedShower.feedQueue.clear();
        FeedShower.feedQueue.addAll(list);
        FeedShower.showFeed(activity, layout, listener);
    }
}
