/*
 * Shows a splash screen with a progress bar, then opens MainActivity. onCreate passes a
 * SplashLoadingListener to StepProcessor.preCheckLoading. startProgressAnimation, which
 * SplashPolicyDialogCallback also calls, signals the loading start and runs an animation whose
 * values feed updateProgress. When the animation ends, navigateToMain signals the loading end,
 * starts MainActivity and finishes this activity. The screen runs full-screen with the system bars
 * hidden, and back presses are ignored.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.util.ImmersiveMode;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public class SplashActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public FrameLayout adContainer;
    /**
     * Kept as a field so SplashPolicyDialogCallback can see whether it is paused and resume it
     * rather than start a new one.
     */
    public ValueAnimator progressAnimator;
    public TextView progressText;
    public static int initialProgress = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);
        adContainer = findViewById(R.id.adContainer);
        progressText = findViewById(R.id.tvProgress);

        // ===== 广告相关
        // 加载前检查
        StepProcessor.preCheckLoading(new SplashLoadingListener(this));

    }

    public final void startProgressAnimation() {
        // 开启加载广告
        StepProcessor.stepInLoadingStart(this);

        progressAnimator = ValueAnimator.ofInt(0, 100);
        // With 2 repeats the 0 to 100 run plays three times at 3300 ms each, so the bar fills
        // three times over about 9900 ms and restarts at 0 on each repeat. The
        // DecelerateInterpolator makes every run fast at first and slow near 100.
        progressAnimator.setDuration(3300);
        progressAnimator.setRepeatCount(2); // animation = 3 times
        progressAnimator.setInterpolator(new DecelerateInterpolator());

        progressAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            updateProgress(progress);
        });

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd fires once, after the last repeat, not after each cycle.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 广告加载结束
                navigateToMain(SplashActivity.this);
            }
        });

        progressAnimator.start();
    }

    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);

        // Guarded because the layout may not contain tvProgress; the bar itself is updated before
        // this check.
        if (progressText != null) {
            progressText.setText("正在加载 " + progress + "%");
        }
    }

    // Disable back button
    @Override
    public final void onBackPressed() {
        // Do nothing - back button disabled
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // API 30 and up use WindowInsetsController. Older versions fall back to system UI
        // visibility flags, where IMMERSIVE_STICKY lets a swipe show the bars briefly before they
        // hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ImmersiveMode.layoutFullScreen(getWindow());
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                ImmersiveMode.hideStatusBars(insetsController);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
    }

    /**
     * Static and takes the activity explicitly, so the animator listener calls it with
     * SplashActivity.this. The loading-end step runs before MainActivity starts, and the fade
     * transition is set after finish so it covers the switch.
     */
    public static void navigateToMain(SplashActivity self) {
        // 广告停止
        StepProcessor.stepInLoadingEnd(self, new SplashRemoveProgressListener(self));

        Intent intent = new Intent(self, MainActivity.class);
        self.startActivity(intent);
        self.finish();
        self.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
