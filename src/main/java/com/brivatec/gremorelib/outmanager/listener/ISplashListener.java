/*
 * All four hooks are abstract, so a splash screen must give each one a body, even an empty one.
 */
package com.brivatec.gremorelib.outmanager.listener;

/**
 * Splash-screen hooks: the second privacy check and the progress animation.
 */
public abstract class ISplashListener {
    public abstract void showRisk2PrivacyDialog();

    public abstract void cancelProgressLoading();

    public abstract void pauseProgressLoading();

    public abstract void resumeProgressLoading();
}
