/*
 * Makes every subclass screen draw edge to edge: each setContentView override first hands the
 * layout to AppCompatActivity and then runs applyEdgeToEdge. That method lets the window draw
 * under the system bars, asks for dark bar icons in the way each API level supports, and pads the
 * first child of the content frame down by the status bar height. It keeps that padding through
 * inset passes and attachment. Finally it requests an interstitial ad for any screen outside the
 * excluded ones, so each setContentView call on such a screen asks again.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

/**
 * 所有Activity基类 - 实现沉浸式全面屏适配
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The call must come after super, because the padding step reads the first child of
        // android.R.id.content, which exists only once the layout has been inflated.
        applyEdgeToEdge();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        // Unlike the other two overloads this one is not final, so a subclass override reaches the
        // padding and ad steps only if it calls through to this method or to applyEdgeToEdge.
        applyEdgeToEdge();
    }

    @Override
    public final void setContentView(android.view.View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applyEdgeToEdge();
    }

    /**
     * 实现边到边显示，动态适配刘海屏和状态栏
     */
    public final void applyEdgeToEdge() {
        // Turning off decor fitting lets content lay out under the bars, which is why the top
        // padding further down has to be added by hand.
        Window window = getWindow();
        // 启用边到边显示
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // 设置状态栏和导航栏颜色（透明）
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

        // Android 11+ 使用新的WindowInsetsController API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // getInsetsController exists only from API 30 and can return null, so the appearance
            // flags are set only when a controller is present.
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // 状态栏与导航栏使用深色图标
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                // Each call's mask limits the change to that one flag, so the two calls set both
                // light flags and leave other appearance bits as they were.
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0-10 使用旧API
            View decorView = window.getDecorView();
            // The flags are OR-ed into the current ones so that other visibility flags stay set;
            // below API 26 neither branch runs and the icon colors are left unchanged.
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            );
        }

        // 获取根视图并应用刘海屏适配
        final ViewGroup rootView = findViewById(android.R.id.content);
        // Only the first child of the content frame gets padding, which after setContentView is
        // the inflated root; with no child the whole padding block is skipped.
        final android.view.View contentView = rootView.getChildAt(0);

        // The tag marks a view as handled. Without it every further call would add the bar height
        // again, because originalPaddingTop would already include the previous addition.
        if (contentView != null && contentView.getTag(0x7e000001) == null) {
            contentView.setTag(0x7e000001, true); // 避免重复添加监听器

            // 获取原始padding
            final int originalPaddingTop = contentView.getPaddingTop();
            final int originalPaddingBottom = contentView.getPaddingBottom();

            // 获取状态栏高度（精准适配刘海屏）
            int statusBarHeight = 0;
            Resources resources = contentView.getContext().getResources();
            // The platform dimension is looked up by name; a result of 0 means it was not found,
            // and the height stays 0 until the floor below raises it.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }

            // 对于有刘海屏的设备，顶部padding至少为28dp
            final float density = resources.getDisplayMetrics().density;
            // Worked floor: at density 3.0 the minimum is 84 px, so a reported 72 px becomes 84
            // px, while a reported 96 px stays 96 px.
            statusBarHeight = Math.max(statusBarHeight, (int) (28 * density)); // 28dp适配刘海屏

            // 动态调整顶部padding
            final int finalStatusBarHeight = statusBarHeight;
            // Top becomes the original value plus the height and bottom goes back to its original
            // value; left and right are read live so they are kept.
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    originalPaddingTop + finalStatusBarHeight,
                    contentView.getPaddingRight(),
                    originalPaddingBottom
            );

            // 设置Insets监听器，确保重新布局时保持padding
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new androidx.core.view.OnApplyWindowInsetsListener() {
                // Every inset pass re-applies the same fixed values and ignores the real inset
                // sizes, and returning CONSUMED stops the insets from reaching child views.
                @NonNull
                @Override
                public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(@NonNull android.view.View v, @NonNull androidx.core.view.WindowInsetsCompat insets) {
                    // 重新应用padding确保不被WindowInsets覆盖
                    v.setPadding(
                            v.getPaddingLeft(),
                            originalPaddingTop + finalStatusBarHeight,
                            v.getPaddingRight(),
                            originalPaddingBottom
                    );
                    // 消费掉Insets，避免Android自动处理覆盖我们的padding
                    return androidx.core.view.WindowInsetsCompat.CONSUMED;
                }
            });
            // 触发一次Insets分发，确保监听器被调用
            ViewCompat.requestApplyInsets(contentView);

            // 视图附加到窗口后重新应用padding
            final Runnable insetsRunnable = new Runnable() {
                @Override
                public void run() {
                    contentView.setPadding(
                            contentView.getPaddingLeft(),
                            originalPaddingTop + finalStatusBarHeight,
                            contentView.getPaddingRight(),
                            originalPaddingBottom
                    );
                }
            };
            // When already attached, the re-pad is posted to run after the current pass; otherwise
            // it waits for attachment. The listener is never removed, so every re-attach posts it
            // again.
            if (contentView.isAttachedToWindow()) {
                contentView.post(insetsRunnable);
            } else {
                contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {
                        v.post(insetsRunnable);
                    }
                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {}
                });
            }
        }

        // 统一展示插页广告（SplashActivity、MainActivity、WebViewActivity 除外）
        String cls = getClass().getSimpleName();
        // SplashActivity is matched by exact simple name, but the other two are matched with
        // instanceof, so their subclasses are excluded too. The simple name is also passed to the
        // ad call.
        if (!"SplashActivity".equals(cls) && !(this instanceof MainActivity) && !(this instanceof WebViewActivity)) {
            com.brivatec.gremorelib.outmanager.OutIntAdProcessor.showSingleIntAd(this, cls);
        }
    }
}
