/*
 * Takes the next feed ad from feedQueue and renders it into a FrameLayout. LoadAndShowListener
 * calls this right after it refills the queue, and its callbacks also reset the static loading
 * flag, which this class never touches. The polled ad gets an AdEventHandler as its dislike
 * callback and is rendered through a NativeAdShowListener in mode 1.
 */
package ad.shower;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;

import app.ads.AdEventHandler;

import java.util.LinkedList;

public abstract class FeedShower {
    public static final LinkedList<TTFeedAd> feedQueue = new LinkedList<>();
    public static boolean loading = false;

    public static void showFeed(Activity activity, FrameLayout layout, IShowListener listener) {
        if (layout == null) return;
        if (feedQueue.isEmpty()) return;
        // With AdManager.isFkAdOpen() false the queue is left intact, so its ads remain for a
        // later call.
        if (!AdManager.isFkAdOpen()) return;
        TTFeedAd ttFeedAd = feedQueue.poll();
        ttFeedAd.uploadDislikeEvent("mediation_dislike_event");
        ttFeedAd.setDislikeCallback(activity, new AdEventHandler(16, layout));
        MediationNativeManager manager = ttFeedAd.getMediationManager();
        // Past the poll, a missing manager drops that ad without rendering it.
        if (manager == null) return;
        // only express (template) feed ads are rendered
        if (manager.isExpress()) {
            ttFeedAd.setExpressRenderListener(new NativeAdShowListener(layout, ttFeedAd, listener, 1));
            ttFeedAd.render();
        }
    }
}
