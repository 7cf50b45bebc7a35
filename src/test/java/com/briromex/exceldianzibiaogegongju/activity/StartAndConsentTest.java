/*
 * Checks the launch flow. The splash screen shows a consent dialog, goes on to the main screen
 * after agreement and a timed loading step, and skips the dialog once agreement is stored. It also
 * checks the main screen's tab colouring and its exit prompt. Shared app state is reset before
 * each test, so a fresh launch shows the dialog again. Time moves only by idling the main looper,
 * and 12 seconds of simulated time is taken as enough for loading to end.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briromex.exceldianzibiaogegongju.AppState;
import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.google.android.material.tabs.TabLayout;
import com.lezhi.gremoreadlib.AppConfig;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {

    @Before
    public void setUp() {
        AppState.reset();
    }

    /**
     * Builds the splash screen from the package's launcher intent and runs pending main-thread
     * work, so the consent dialog or the loading step has started before the test inspects it.
     */
    private SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Advances 12 seconds of simulated time so loading can finish. It then returns the activity
     * the splash started, or null if none.
     */
    private static Intent nextAfterLoading(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void tabsRecolourWhenTappedOrSwiped() {
        StepProcessor.stepAgreePolicy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("首页", tabText(tabs, 0).getText().toString());
        assertEquals("工具", tabText(tabs, 1).getText().toString());
        assertEquals("我的", tabText(tabs, 2).getText().toString());
        int selected = main.getColor(R.color.primary);
        // Tab 0 starts selected, so its label uses the primary colour, while unselected labels use
        // tab_unselected.
        assertEquals(selected, tabText(tabs, 0).getCurrentTextColor());

        // Tapping tab 1 recolours both the newly selected label and the one it left.
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected, tabText(tabs, 1).getCurrentTextColor());
        assertEquals(main.getColor(R.color.tab_unselected), tabText(tabs, 0).getCurrentTextColor());

        main.viewPager.beginFakeDrag();
        // A negative drag of 60% of the page width moves the pager forward by more than half a
        // page, so on release it settles on page 2. The tab row must follow swipes as well as
        // taps.
        main.viewPager.fakeDragBy(-main.viewPager.getWidth() * 0.6f);
        main.viewPager.endFakeDrag();
        // One second of simulated time lets the settle scroll finish before the colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(selected, tabText(tabs, 2).getCurrentTextColor());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    private static TextView tabText(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText);
    }

    @Test
    public void agreeGoesOnAndIsRememberedOnNextStart() {
        SplashActivity first = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Back does not dismiss the consent dialog, so the only ways past it are its two buttons.
        consent.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(consent.isShowing());
        ((AlertDialog) consent).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextAfterLoading(first).getComponent().getClassName());

        // Resetting the dialog record means the null check below proves the second launch showed
        // no dialog, rather than finding the first one again.
        ShadowDialog.reset();
        SplashActivity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Partway through loading, the progress label reads "正在加载" followed by a whole-number
        // percentage.
        assertTrue(((TextView) second.findViewById(R.id.tvProgress)).getText().toString().matches("正在加载 \\d+%"));
        assertEquals(MainActivity.class.getName(), nextAfterLoading(second).getComponent().getClassName());
    }

    @Test
    public void disagreeCloses() {
        SplashActivity splash = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // Declining finishes the splash, and even after the full loading time nothing else is
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(nextAfterLoading(splash));
    }

    @Test
    public void policyLinksOpenWebView() {
        SplashActivity splash = launch();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each policy name is matched as the whole text of a TextView, so each link is its own
        // view. Each one opens WebViewActivity with the matching URL from AppConfig, and the
        // splash stays open.
        findByText(dialog, "《用户协议》").performClick();
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(AppConfig.getUserUrl(), user.getStringExtra("url"));
        findByText(dialog, "《隐私政策》").performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppConfig.getPrivacyUrl(), privacy.getStringExtra("url"));
        assertFalse(splash.isFinishing());
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose entire text equals
     * the string, or null. A partial match does not count.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        StepProcessor.stepAgreePolicy();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Back on the main screen shows a confirmation instead of leaving. Its negative button
        // closes the prompt and keeps the activity running.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // On a second prompt, the positive button finishes the activity.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
