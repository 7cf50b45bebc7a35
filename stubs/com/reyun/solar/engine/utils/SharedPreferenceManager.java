// Stand-in for the analytics SDK's preference store: each routine writes or removes the key in real SharedPreferences.
package com.reyun.solar.engine.utils;

import android.content.SharedPreferences;

public class SharedPreferenceManager {
    public final SharedPreferences prefs;

    public SharedPreferenceManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // isAsync only told the caller whether to defer the task; here the write happens either way.
    // isCommit writes to disk before returning (commit), otherwise in the background (apply).
    public static void a(SharedPreferenceManager m, boolean isAsync, boolean isCommit, String key, float value) {
        save(m.prefs.edit().putFloat(key, value), isCommit);
    }

    public static void b(SharedPreferenceManager m, boolean isAsync, boolean isCommit, String key, long value) {
        save(m.prefs.edit().putLong(key, value), isCommit);
    }

    public static void d(SharedPreferenceManager m, boolean isAsync, boolean isCommit, String key) {
        save(m.prefs.edit().remove(key), isCommit);
    }

    public static void e(SharedPreferenceManager m, boolean isAsync, boolean isCommit, String key, int value) {
        save(m.prefs.edit().putInt(key, value), isCommit);
    }

    public static void f(SharedPreferenceManager m, boolean isAsync, boolean isCommit, String key, String value) {
        save(m.prefs.edit().putString(key, value), isCommit);
    }

    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
