/*
 * Adds the system bar and display cutout insets to a view's padding each time insets are
 * dispatched. Left and right padding are kept, and the insets are returned unchanged.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** 把系统栏 inset 加到 padding 上 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final int minTop;
    public final int paddingTop;
    public final int paddingBottom;

    public InsetsPaddingListener(int minTop, int paddingTop, int paddingBottom) {
        this.minTop = minTop;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets b = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // The top inset gets a floor of minTop before paddingTop is added. For example, a 24px bar
        // with minTop 32 and paddingTop 8 gives top padding 40. Padding is rebuilt from the stored
        // constants, so repeated dispatches do not accumulate.
        int top = Math.max(b.top, minTop);
        int bottom = b.bottom;
        v.setPadding(v.getPaddingLeft(), top + paddingTop,
                v.getPaddingRight(), bottom + paddingBottom);
        return insets;
    }
}
