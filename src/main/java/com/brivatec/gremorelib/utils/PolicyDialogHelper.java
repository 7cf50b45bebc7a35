/*
 * Static helpers that show the exit, policy and retention privacy dialogs centred, with touches
 * outside them not closing them. The policy and retention dialogs are kept in static fields so
 * that dismissDialog can close whichever was shown. Each show replaces the earlier reference, and
 * a tracking event is reported once the dialog appears.
 */
package com.brivatec.gremorelib.utils;

import android.app.Activity;
import android.view.Gravity;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;

import dialog.ExitTipsDialog;
import dialog.PolicyDialog;
import dialog.RetentionPrivacyDialog;

public class PolicyDialogHelper {
    /**
     * Only the latest instance is held, so an earlier dialog that was shown and not dismissed can
     * no longer be reached here.
     */
    public static PolicyDialog policyDialog;
    public static RetentionPrivacyDialog retentionPrivacyDialog;

    /**
     * 退出时提示弹窗
     */
    public static void showExitTipsDialog(Activity shActivity) {
        ExitTipsDialog exitTipsDialog = new ExitTipsDialog(shActivity, shActivity);
        exitTipsDialog.setCanceledOnTouchOutside(false);
        // Gravity is set on the window before show, so the dialog opens centred.
        exitTipsDialog.getWindow().setGravity(Gravity.CENTER);
        exitTipsDialog.show();
    }

    /**
     * 政策弹窗
     */
    public static void showPolicyDialog(Activity shActivity, IPolicyDialogCallback iPolicyDialogCallback) {
        policyDialog = new PolicyDialog(shActivity, iPolicyDialogCallback, shActivity);
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.getWindow().setGravity(Gravity.CENTER);
        policyDialog.show();
        // The event key differs per dialog: show1 here and show2 for the retention dialog.
        FkManager.reportTrackLog("track_privacy_show1");
    }

    /**
     * 留存隐私弹窗
     */
    public static void showRetentionPrivacyDialog(Activity shActivity, IPolicyDialogCallback iPolicyDialogCallback) {
        retentionPrivacyDialog = new RetentionPrivacyDialog(shActivity, iPolicyDialogCallback, shActivity);
        retentionPrivacyDialog.setCanceledOnTouchOutside(false);
        retentionPrivacyDialog.getWindow().setGravity(Gravity.CENTER);
        retentionPrivacyDialog.show();
        FkManager.reportTrackLog("track_privacy_show2");
    }

    /**
     * 关闭弹窗
     */
    public static void dismissDialog() {

        // Each dialog is checked for null and for visibility, so calling this before any show, or
        // twice, does nothing. The fields still hold the dialogs afterwards.
        if (policyDialog != null) {
            if (policyDialog.isShowing()){
                policyDialog.dismiss();
            }
        }

        if (retentionPrivacyDialog != null) {
            if (retentionPrivacyDialog.isShowing()){
                retentionPrivacyDialog.dismiss();
            }
        }

    }
}
