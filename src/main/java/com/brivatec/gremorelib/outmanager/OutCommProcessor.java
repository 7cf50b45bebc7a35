/*
 * Computes the session id once, when the class first loads, and hands the same value to AdHelper's
 * debug splash overlay.
 */
package com.brivatec.gremorelib.outmanager;

import com.brivatec.gremorelib.utils.AdHelper;

public class OutCommProcessor {
    /**
     * One session id for this run of the app.
     */
    private static final String SSID = AdHelper.randomSsid();

    public static String getSsid() {
        return SSID;
    }
}
