/*
 * Takes the head of expressQueue, attaches a DislikeFeedListener for dismissal and a
 * BannerShowCallback for interaction, then puts its view into the layout in place of any earlier
 * view. LoadAndShowListener fills the queue in banner mode and then calls this.
 */
package ad.shower;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.brivatec.gremorelib.IShowListener;

import java.util.LinkedList;

import ad.banner.BannerShowCallback;

public abstract class ExpressShower {
    public static final LinkedList<TTNativeExpressAd> expressQueue = new LinkedList<>();

    public static void showExpress(Activity activity, FrameLayout layout, IShowListener listener) {
        if (layout == null) return;
        if (expressQueue.isEmpty()) { return; }
        TTNativeExpressAd ttFeedAd = expressQueue.poll();
        ttFeedAd.uploadDislikeEvent("mediation_dislike_event");
        ttFeedAd.setDislikeCallback(activity, new DislikeFeedListener(layout, listener));
        ttFeedAd.setExpressInteractionListener(new BannerShowCallback(listener, ttFeedAd));
        View view = ttFeedAd.getExpressAdView();
        // The ad is already polled and wired by now, so a null view uses it up and leaves the
        // layout unchanged.
        if (view == null) { return; }
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }
        layout.removeAllViews();
        layout.addView(view);
    }
}
