/*
 * Implemented by callers of OutRewardAdProcessor.showRewardAd, which guards it with an ended flag.
 */
package com.brivatec.gremorelib.outmanager.listener;

/**
 * Called once when a reward-ad flow ends, whether or not an ad was shown.
 */
public interface IOutRewardCallback {
    void onRewardEnd();
}
