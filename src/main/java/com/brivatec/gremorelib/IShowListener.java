/*
 * The empty defaults let OutIntAdProcessor and OutNativeProcessor pass a bare anonymous listener
 * that ignores every event.
 */
package com.brivatec.gremorelib;

/**
 * Events of one ad show. Every event is optional to a caller, so each has an empty default.
 */
public interface IShowListener {
    default void onAdLoadEnd(boolean loaded) {
    }

    default void onAdShow(String ecpm) {
    }

    default void onForceEnd(boolean shown) {
    }

    default void onAdReward() {
    }
}
