/*
 * Two separate steps: layoutFullScreen lets content draw behind the system bars, and
 * hideStatusBars hides the status bar, which a swipe brings back for a moment.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Immersive full screen on API 30+, as the system UI flags give it on older versions.
 */
public final class ImmersiveMode {
    public static void layoutFullScreen(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void hideStatusBars(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.statusBars());
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
