/*
 * Lets the splash library drive the splash screen: it shows the policy dialog on request and
 * cancels, pauses or resumes the activity's progress animator, skipping each call while the
 * animator is still null.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.animation.ValueAnimator;

import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;

public final class SplashProgressListener extends ISplashListener {
    public final SplashActivity activity;

    public SplashProgressListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void showRisk2PrivacyDialog() {
        SplashActivity splashActivity = this.activity;
        // The callback gets the same activity and true; what the flag selects is decided inside
        // SplashPolicyDialogCallback.
        PolicyDialogHelper.showPolicyDialog(splashActivity, new SplashPolicyDialogCallback(splashActivity, true));
    }

    @Override
    public final void cancelProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public final void pauseProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            // Pause and resume keep the animator's position, unlike cancel.
            valueAnimator.pause();
        }
    }

    @Override
    public final void resumeProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }
}
