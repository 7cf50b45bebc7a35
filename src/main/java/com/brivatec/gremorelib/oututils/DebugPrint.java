/*
 * Sends debug-level lines to logcat, and FkManager's track events go through it.
 */
package com.brivatec.gremorelib.oututils;

import android.util.Log;

public class DebugPrint {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
