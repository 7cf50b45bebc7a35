/*
 * Robolectric tests that build AdEventHandler with different first arguments and check what each
 * instance passes on: loader events into a mediation callback, a dislike on a banner slot, sign-in
 * results handed back to WebViewActivity, and identifiers read from a content provider. Alongside
 * these, BannerShowCallback and NativeAdShowListener are checked for the eCPM string they give
 * IShowListener. SDK interfaces are replaced by dynamic proxies that give one fixed answer to
 * every method, and the test provider answers from the uri alone. As a result, each assertion
 * depends only on the code under test and the value fed in.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import ad.banner.BannerShowCallback;
import ad.shower.NativeAdShowListener;
import authresult.OAuthResult;
import gdt.GdtAdError;
import gdt.GdtRewardVideoLoader;
import gdt.GdtSplashLoader;

@RunWith(RobolectricTestRunner.class)
public class AdEventHandlerRelayTest {

    @Test
    public void gdtCallbacksReachTheMediationCallback() {
        // Each callback call appends one SparseArray, so events.get(0) comes from the reward
        // loader and events.get(1) from the splash loader.
        List<SparseArray<Object>> events = new ArrayList<>();
        GdtRewardVideoLoader reward = new GdtRewardVideoLoader();
        reward.callback = events::add;
        // onADLoad must send 60000 under key -99999987 and, under 50005, the very ad object the
        // loader holds (checked by identity, not equality).
        new AdEventHandler(0, reward).onADLoad();
        assertEquals(60000, events.get(0).get(-99999987));
        assertSame(reward.ad, events.get(0).get(50005));

        GdtSplashLoader splash = new GdtSplashLoader();
        splash.callback = events::add;
        AdError noAd = new AdError(5004, "no ad");
        // A no-ad error arrives wrapped: 60001 under key -99999987, and under 50006 a GdtAdError
        // whose adError is the same AdError instance.
        new AdEventHandler(3, splash).onNoAD(noAd);
        assertEquals(60001, events.get(1).get(-99999987));
        assertSame(noAd, ((GdtAdError) events.get(1).get(50006)).adError);
    }

    @Test
    public void dislikeHidesContainerAndBannerShowForwardsEcpm() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The slot starts with one child so the test can see onSelected empty it, not only hide
        // it.
        FrameLayout slot = new FrameLayout(activity);
        slot.addView(new View(activity));
        new AdEventHandler(16, slot).onSelected(0, "", false);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());

        // Proxy chain: the express ad answers every call with the manager, the manager with the
        // eCPM info, and that info returns "12.5" from every getter, so whichever one
        // BannerShowCallback reads yields that string.
        MediationAdEcpmInfo ecpm = answering(MediationAdEcpmInfo.class, "12.5");
        TTNativeExpressAd ad = answering(TTNativeExpressAd.class, answering(MediationBaseManager.class, ecpm));
        List<String> shown = new ArrayList<>();
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String e) {
                shown.add(e);
            }
        };
        // The shown ad's eCPM reaches IShowListener.onAdShow as a string.
        new BannerShowCallback(listener, ad).onAdShow(slot, 1);
        assertTrue(new BannerShowCallback(listener, ad).hasAdObject());
        // With the manager answering null there is no eCPM info; the listener must still be
        // called, with an empty string.
        new BannerShowCallback(listener, answering(TTNativeExpressAd.class, answering(MediationBaseManager.class, null))).onAdShow(slot, 1);
        // The feed-ad path through NativeAdShowListener keeps the same empty-string rule when its
        // manager has no eCPM info.
        new NativeAdShowListener(slot, answering(TTFeedAd.class, answering(MediationNativeManager.class, null)), listener, 0).onAdShow();
        // One entry per onAdShow, in call order: the banner with eCPM, then the two without.
        assertEquals("no show eCPM yet: empty", List.of("12.5", "", ""), shown);
    }

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }

    @Test
    public void oauthResultIsSetAndSignInScreenCloses() throws Exception {
        WebViewActivity ok = Robolectric.buildActivity(WebViewActivity.class).create().get();
        // onSuccess must set RESULT_OK, put the result's JSON under extra_oauth_result_json and
        // finish; the token is read back out of that JSON.
        new AdEventHandler(ok).onSuccess(new OAuthResult(0, null, new JSONObject().put("token", "t1")));
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertEquals("t1", new JSONObject(shadowOf(ok).getResultIntent().getStringExtra("extra_oauth_result_json")).getString("token"));
        assertTrue(ok.f && ok.isFinishing());

        WebViewActivity failed = Robolectric.buildActivity(WebViewActivity.class).create().get();
        // A failure with code -3 and message "denied" must give RESULT_CANCELED, JSON containing
        // the message in the same extra, and finish.
        new AdEventHandler(failed).onFailure(new OAuthResult(-3, "denied", null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertTrue(shadowOf(failed).getResultIntent().getStringExtra("extra_oauth_result_json").contains("denied"));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void vivoIdentifierIsReadFromItsProvider() {
        // Registers the test provider under the authority the handler reads; it is created before
        // the handler so the query can find it.
        Robolectric.buildContentProvider(VivoIdProvider.class).create("com.vivo.vms.IdProvider");
        AdEventHandler handler = new AdEventHandler(99, Robolectric.buildActivity(Activity.class).get());
        // The provider echoes the uri's last segment, so the results show the path the handler
        // asks for: id type 0 gives OAID with no package, type 1 gives VAID_ followed by the
        // package, here VAID_p.
        assertEquals("OAID", handler.queryVivoIdentifier(0, "p"));
        assertEquals("VAID_p", handler.queryVivoIdentifier(1, "p"));
        // An id type with no mapping, such as 9, must return null.
        assertNull("unknown id type", handler.queryVivoIdentifier(9, "p"));
    }

    // The device's identifier provider: answers each id with the last segment of the uri asked.
    public static class VivoIdProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single row in a column named value holding the uri's last path segment;
            // projection, selection and args are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
    }
}
