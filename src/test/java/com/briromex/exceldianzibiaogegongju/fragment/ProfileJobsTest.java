/*
 * Covers the profile page: feedback submission, the policy pages in the in-app web view, and the
 * collected-information list with the version label. setUp shows pager page 2 without animation
 * and idles so that page's views exist. tap clicks one of those views and returns the intent it
 * started, and the tests build that intent into the target screen.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.CollectedInfoActivity;
import com.briromex.exceldianzibiaogegongju.activity.FeedbackActivity;
import com.briromex.exceldianzibiaogegongju.activity.MainActivity;
import com.briromex.exceldianzibiaogegongju.activity.WebViewActivity;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.lezhi.gremoreadlib.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppState.reset();
        StepProcessor.stepAgreePolicy();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int itemId) {
        main.findViewById(itemId).performClick();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackNeedsContentThenOpensMailChooser() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, tap(R.id.itemFeedback)).setup().get();
        // Submitting with no content shows a prompt and starts nothing.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请分享你的建议或问题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Choosing the complaint option puts its label, 广告投诉, into the mail body along with the
        // contact and the content. The mail goes out as an ACTION_SENDTO mailto intent wrapped in
        // a chooser.
        a.findViewById(R.id.rbComplaint).performClick();
        ((EditText) a.findViewById(R.id.etContent)).setText("广告太多");
        ((EditText) a.findViewById(R.id.etContact)).setText("qq 123");
        a.findViewById(R.id.btnSubmit).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("广告投诉") && body.contains("qq 123") && body.contains("广告太多"));
    }

    @Test
    public void policyPagesOpenInWebViewWithProgressAndHistory() {
        // Each profile row passes a title extra and a URL extra to the web view screen.
        Intent third = tap(R.id.itemThirdPartyShare);
        assertEquals("第三方共享个人信息清单", third.getStringExtra("title"));
        assertEquals(main.getString(R.string.third_party_share_url), third.getStringExtra("url"));
        assertEquals(AppConfig.getPrivacyUrl(), tap(R.id.itemPrivacyPolicy).getStringExtra("url"));
        Intent user = tap(R.id.itemUserAgreement);
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());

        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, user).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        assertEquals(AppConfig.getUserUrl(), web.getLastLoadedUrl());
        ProgressBar bar = a.findViewById(R.id.progressBar);
        // The progress bar shows the load progress while it is below 100, and hides at 100.
        web.getWebChromeClient().onProgressChanged(a.webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(a.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Back steps through the web history when there is any, calling goBack once. It finishes
        // the screen only when there is no history.
        web.setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        web.setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectedInfoListAndVersionShown() {
        // The version label is read from the profile page itself.
        assertEquals("版本 1.0.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
        Activity a = Robolectric.buildActivity(CollectedInfoActivity.class, tap(R.id.itemCollectedInfo)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rvInfoList);
        // Eleven information items, with Android_ID first.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Android_ID", ((TextView) list.getChildAt(0).findViewById(R.id.tvInfoName)).getText().toString());
    }
}
