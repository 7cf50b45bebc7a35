package com.brivatec.gremorelib.outmanager;

import kotlinx.coroutines.z;

public class OutCommProcessor {
    /**
     * One session id for this run of the app.
     */
    private static final String SSID = z.z();

    public static String getSsid() {
        return SSID;
    }
}
