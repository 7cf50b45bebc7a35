/*
 * Robolectric tests that drive the real activities while RecordingAdSdk records each ad request's
 * listener, so a test can answer a request itself, usually with "no ad". They check that ads wait
 * for consent, that a pending request blocks another, and that the app carries on when no ad
 * comes.
 */
package ad.shower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.briromex.exceldianzibiaogegongju.activity.MainActivity;
import com.briromex.exceldianzibiaogegongju.activity.SplashActivity;
import com.briromex.exceldianzibiaogegongju.fragment.ProfileFragment;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.utils.AdHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdFlowTest {

    @Before
    public void reset() {
        // These fields are static and outlive a test, so they are reset before each one; a
        // leftover loading flag would make a request look pending.
        SpreadsheetFileStore.instance = null;
        NativeAdLoader.loading = false;
        AdHelper.fullIntLoading = false;
        AdHelper.secondFullIntLoading = false;
        RecordingAdSdk.listeners.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProfileFragment profile(MainActivity main) {
        return (ProfileFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get();
    }

    @Test
    @Config(shadows = RecordingAdSdk.class)
    public void adRequestsEndInTheirNoAdBranches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("no ad before consent", RecordingAdSdk.listeners.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the agree click posted to the main looper, and that is when the first
        // interstitial is requested.
        idle();
        assertTrue(AdHelper.secondFullIntLoading);
        RecordingAdSdk.last(FullScreenAdListener.class).onError(-1, "no ad");
        // Erroring that request must clear the flag without closing the main screen.
        assertFalse(AdHelper.secondFullIntLoading || main.isFinishing());

        main.viewPager.setCurrentItem(2, false);
        idle();
        FullScreenAdListener tabAd = RecordingAdSdk.last(FullScreenAdListener.class);
        DislikeFeedListener nativeAd = RecordingAdSdk.last(DislikeFeedListener.class);
        assertTrue(AdHelper.fullIntLoading && NativeAdLoader.loading);
        // Requests are counted by recorded listeners, and both the tab interstitial and the native
        // ad are still pending at this point.
        int asked = RecordingAdSdk.listeners.size();
        main.viewPager.setCurrentItem(0, false);
        idle();
        assertEquals("no second request while one is out", asked, RecordingAdSdk.listeners.size());
        boolean[] ended = {false};
        AdHelper.loadAndShowFullInt(main, new IShowListener() {
            @Override
            public void onForceEnd(boolean shown) {
                ended[0] = true;
            }
        });
        // The callback fires before loadAndShowFullInt returns, since ended is checked right after
        // the call.
        assertTrue("and its caller is told", ended[0]);

        tabAd.onError(-1, "no ad");
        nativeAd.onError(-1, "no ad");
        main.viewPager.setCurrentItem(2, false);
        idle();
        // With both requests answered, returning to the third page asks again and adds exactly two
        // listeners.
        assertEquals(asked + 2, RecordingAdSdk.listeners.size());

        // A dislike choice on the native ad must hide the profile page's ad container.
        nativeAd.onSelected(0, "", false);
        assertEquals(View.GONE, profile(main).binding.adContainer.getVisibility());
    }

    @Test
    @Config(shadows = RecordingAdSdk.class)
    public void splashAdIsRequestedAfterConsentAndLoadingGoesOnWithoutOne() {
        // Consent is stored before the splash screen starts, so the splash requests its ad at
        // once.
        StepProcessor.stepAgreePolicy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RecordingAdSdk.last(TTAdNative.CSJSplashAdListener.class).onError(-1, "no ad");
        // Advancing the looper clock 12 seconds runs any delayed navigation, after which the
        // splash must have started MainActivity despite getting no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
