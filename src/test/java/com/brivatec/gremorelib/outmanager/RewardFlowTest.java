/*
 * Drives OutRewardAdProcessor's reward path through a shadowed ad SDK whose recorded listeners the
 * test calls by hand. It checks that the caller's end callback runs exactly once per showRewardAd
 * call, whatever errors, cache answers or ad events follow, and that an unverified reward is not
 * granted. A second test follows the home screen's template button to its list. The static state
 * shared between tests (the store singleton, AdHelper.rewardLoading and the recorded listeners) is
 * reset first, so each test starts from the same state.
 */
package com.brivatec.gremorelib.outmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.MainActivity;
import com.briromex.exceldianzibiaogegongju.activity.TemplateListActivity;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.utils.AdHelper;
import com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.shower.RecordingAdSdk;
import ad.shower.RewardAdListener;

@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {

    @Before
    public void reset() {
        SpreadsheetFileStore.instance = null;
        AdHelper.rewardLoading = false;
        RecordingAdSdk.listeners.clear();
    }

    @Test
    public void homeButtonOpensItsScreenAfterTheNoAdAnswer() {
        StepProcessor.stepAgreePolicy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.btnFromTemplate).performClick();
        // With the policy agreed, the intent the tap started builds the template screen, which
        // must list 8 templates.
        TemplateListActivity templates = Robolectric.buildActivity(TemplateListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(8, ((RecyclerView) templates.findViewById(R.id.rvTemplates)).getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = RecordingAdSdk.class)
    public void rewardEndRunsOnceForEachEnding() {
        // A one-element array lets the lambda count endings; each assert below gives the expected
        // total after its step.
        int[] ended = {0};
        IOutRewardCallback callback = () -> ended[0]++;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        OutRewardAdProcessor.showRewardAd(activity, "t", callback);
        // Without policy consent the callback runs during the call itself and no ad listener is
        // registered.
        assertEquals("no consent: at once", 1, ended[0]);
        assertTrue("and no ad asked", RecordingAdSdk.listeners.isEmpty());

        StepProcessor.stepAgreePolicy();
        OutRewardAdProcessor.showRewardAd(activity, "t", callback);
        RewardVideoAdListener noAd = RecordingAdSdk.last(RewardVideoAdListener.class);
        assertEquals(1, ended[0]);
        // An error followed by a late null cache answer on the same listener moves the count from
        // 1 to 2 only once.
        noAd.onError(-1, "no ad");
        noAd.onRewardVideoCached(null);
        assertEquals(2, ended[0]);

        OutRewardAdProcessor.showRewardAd(activity, "t", callback);
        RewardVideoAdListener notReady = RecordingAdSdk.last(RewardVideoAdListener.class);
        // A cached ad that reports not ready ends the flow; the error that comes after it adds
        // nothing.
        notReady.onRewardVideoCached(new FakeRewardAd(false));
        notReady.onError(-1, "late");
        assertEquals(3, ended[0]);

        OutRewardAdProcessor.showRewardAd(activity, "t", callback);
        FakeRewardAd ad = new FakeRewardAd(true);
        RecordingAdSdk.last(RewardVideoAdListener.class).onRewardVideoCached(ad);
        // Showing the ad and the arrival of the reward do not end the flow. Closing does, and a
        // video error after the close is ignored, so the count goes from 3 to 4.
        ad.interaction.onAdShow();
        ad.interaction.onRewardArrived(true, 0, null);
        assertEquals(3, ended[0]);
        ad.interaction.onAdClose();
        ad.interaction.onVideoError();
        assertEquals(4, ended[0]);

        boolean[] rewarded = {false};
        new RewardAdListener(new IShowListener() {
            @Override
            public void onAdReward() {
                rewarded[0] = true;
            }
        }, 4).onRewardArrived(false, 0, null);
        assertFalse("an unverified reward is not granted", rewarded[0]);
    }

    /**
     * Acts as both the reward ad and its mediation manager. It keeps the interaction listener so
     * the test can fire ad events itself, and its showRewardVideoAd does nothing, so no event
     * happens unless the test fires it.
     */
    private static final class FakeRewardAd implements TTRewardVideoAd, MediationRewardManager {
        final boolean ready;
        RewardAdInteractionListener interaction;

        FakeRewardAd(boolean ready) {
            this.ready = ready;
        }

        @Override public MediationRewardManager getMediationManager() { return this; }
        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { interaction = l; }
        @Override public void showRewardVideoAd(Activity activity) { }
        @Override public MediationAdEcpmInfo getShowEcpm() { return null; }
        @Override public boolean isReady() { return ready; }
        @Override public void destroy() { }
    }
}
