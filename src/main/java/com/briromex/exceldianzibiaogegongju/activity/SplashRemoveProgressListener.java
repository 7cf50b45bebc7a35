/*
 * Lets the splash library detach every update listener from the activity's progress animator, if
 * one exists.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.animation.ValueAnimator;

import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;

public final class SplashRemoveProgressListener extends IRemoveProgressListener {
    public final SplashActivity activity;

    public SplashRemoveProgressListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void removeProgressListener() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            // Only update listeners go; the animator is not stopped, and its end and cancel
            // listeners stay attached.
            valueAnimator.removeAllUpdateListeners();
        }
    }
}
