/*
 * StepProcessor.stepInLoadingEnd calls it at once, on the caller's thread.
 */
package com.brivatec.gremorelib.outmanager.listener;

/**
 * Detaches the splash progress from the screen when loading ends.
 */
public abstract class IRemoveProgressListener {
    public abstract void removeProgressListener();
}
