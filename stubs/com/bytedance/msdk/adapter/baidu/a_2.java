// Stand-in for the ad mediation adapter SDK (not served here).
package com.bytedance.msdk.adapter.baidu;

import android.util.SparseArray;

import java.util.HashMap;

public final class a_2 {
    public static HashMap<String, String> k(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    // Puts the event code under codeKey and the result class under classKey.
    public static void n(int code, SparseArray<Object> event, int codeKey, int classKey, Class<?> resultClass) {
        event.put(codeKey, code);
        event.put(classKey, resultClass);
    }
}
