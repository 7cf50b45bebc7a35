/*
 * Defers an InsetsPaddingRunnable until its view is attached, then posts it once to the view's
 * queue. It unregisters itself right away, so later attachments do not post it again.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.view.View;

/** 视图挂载后 post 一次 inset padding */
public final class AttachPaddingListener implements View.OnAttachStateChangeListener {

    public final Runnable runnable;

    public AttachPaddingListener(InsetsPaddingRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.post(runnable);
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) { }
}
