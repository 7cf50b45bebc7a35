/*
 * Implemented by the caller of StepProcessor.stepInitHome, which passes it on to
 * PolicyDialogHelper.showPolicyDialog.
 */
package com.brivatec.gremorelib;

/**
 * Answers of the policy dialogs: disagree, the two links, agree.
 */
public abstract class IPolicyDialogCallback {
    public abstract void onCancel();

    public abstract void onClickUserPolicy();

    public abstract void onClickPrivacyPolicy();

    public abstract void onSure();
}
