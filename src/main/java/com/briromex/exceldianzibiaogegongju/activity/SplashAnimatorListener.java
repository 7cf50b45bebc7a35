/*
 * Decides what happens when the splash progress animation ends: the first end, while the load flag
 * is unset, replays it once for four seconds and sets the flag, and a later end or any cancel
 * opens the main screen.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brivatec.gremorelib.outmanager.StepProcessor;

public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (StepProcessor.isSplashLoadEnd()) {
            SplashActivity.navigateToMain(this.activity);
            return;
        }
        SplashActivity splashActivity = this.activity;
        splashActivity.progressAnimator.setDuration(4000L);
        splashActivity.progressAnimator.setRepeatCount(0);
        splashActivity.progressAnimator.start();
        // Setting the flag here makes the next end of this same animator navigate.
        StepProcessor.setSplashLoadEnd();
        splashActivity.updateProgress(0);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        SplashActivity.navigateToMain(this.activity);
    }
}
