/*
 * Walks the app's real start path under Robolectric native graphics. It resolves the launcher
 * activity from the package manager, idles the main looper and accepts the consent dialog. It then
 * advances the clock past the splash, starts whatever activity the splash asked for, and switches
 * the home pager through its tabs. After each step the decor view is drawn into a bitmap and
 * saved, and every save must succeed. The fixed qualifiers keep each PNG at 720 by 1280 pixels:
 * 360dp and 640dp at xhdpi's factor of 2.
 */
package com.briromex.exceldianzibiaogegongju;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the launcher activity from the manifest, as a user does, and
 * writes a PNG of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherScreenshotTest {

    @Test
    public void launcherShowsSplashConsentAndHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work posted during setup so the splash is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save(splash.getWindow().getDecorView(), "1-splash.png"));
        // The consent screen must be the latest dialog shown, and the cast below needs it to be a
        // framework AlertDialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(save(consent.getWindow().getDecorView(), "2-consent.png"));
        ((android.app.AlertDialog) consent).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Advances the paused looper's clock twelve seconds, so posts delayed up to then run
        // without real waiting; only after that is the next started activity read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A started intent is only recorded, so the test builds that activity itself from it.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save(main.getWindow().getDecorView(), "3-home.png"));
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Tabs 1 and 2 give 4-tools.png and 5-profile.png; with smooth scroll off, each page is in
        // place after one idle.
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(save(main.getWindow().getDecorView(), (3 + tab) + (tab == 1 ? "-tools.png" : "-profile.png")));
        }
    }

    private static boolean save(View view, String name) throws Exception {
        // The view must be laid out, since createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the test run's working directory; the mkdirs result is ignored, so a failure
        // shows up when the stream opens.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
