/*
 * Stores consent as one boolean in a private SharedPreferences file and reads it again on each
 * check. The gates in AdManager and StepProcessor.stepInitHome reach it through
 * canGotoStartLoading.
 */
package com.brivatec.gremorelib.fk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Keeps the user's policy consent and reports track events.
 */
public class FkManager {
    private static final String PREFS = "gremore_fk";
    private static final String KEY_AGREED = "policy_agreed";

    /**
     * Needs AdHelper.application, which App.onCreate sets, so it can't be used before that.
     */
    private static SharedPreferences prefs() {
        return AdHelper.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean canGotoStartLoading() {
        // Stays false until setAgreed runs. apply writes to disk later, but the new value can be
        // read at once.
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed() {
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    /**
     * No remote configuration is fetched here, so callers fall back to StepProcessor's ids.
     */
    public static FkInfoConfig getCurConfigForId() {
        return null;
    }

    public static void reportTrackLog(String event) {
        DebugPrint.d("FkManager", "track " + event);
    }
}
