package androidx.core.view.accessibility;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Immersive full screen on API 30+, as the system UI flags give it on older versions.
 */
public final class c {
    public static void u(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void v(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.statusBars());
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
