/*
 * Applies the same padding rule as InsetsPaddingListener, but only once, reading the root window
 * insets of the stored view when it runs. AttachPaddingListener posts it after attachment because
 * getRootWindowInsets returns null for a view that is not attached.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** view.post 时应用 insets padding 的 runnable */
public final class InsetsPaddingRunnable implements Runnable {

    public final View view;
    public final int minTop;
    public final int paddingTop;
    public final int paddingBottom;

    public InsetsPaddingRunnable(View view, int minTop, int paddingTop, int paddingBottom) {
        this.view = view;
        this.minTop = minTop;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void run() {
        View v = view;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(v);
        // With no insets available, padding is left as it is and nothing schedules a retry.
        if (insets != null) {
            Insets b = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // The bottom has no floor, only the added paddingBottom. For example, a cutout top of
            // 80 with minTop 24 gives 80 + paddingTop.
            int top = Math.max(b.top, minTop);
            int bottom = b.bottom;
            v.setPadding(v.getPaddingLeft(), top + paddingTop,
                    v.getPaddingRight(), bottom + paddingBottom);
        }
    }
}
