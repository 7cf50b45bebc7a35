package com.briromex.exceldianzibiaogegongju.activity;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.utils.PolicyDialogHelper;

/**
 * IPreCheckLoading for the splash screen.
 *
 *   1. onProgress forwards the loading progress to the activity
 *   2. onFinish checks FkManager.canGotoStartLoading():
 *      - true: start the progress animation
 *      - false: show the policy dialog
 */
public final class SplashLoadingListener implements StepProcessor.IPreCheckLoading {

    public final SplashActivity activity;

    public SplashLoadingListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is passed through unchanged.
     */
    @Override
    public void onProgress(int progress) {
        this.activity.updateProgress(progress);
    }

    @Override
    public void onFinish() {
        SplashActivity act = this.activity;
        // The progress animation starts only when loading is allowed. Otherwise the policy dialog
        // is shown and the animation is not started here.
        if (FkManager.canGotoStartLoading()) {
            act.startProgressAnimation();
        } else {
            PolicyDialogHelper.showPolicyDialog(act, new SplashPolicyDialogCallback(act, false));
        }
    }
}
