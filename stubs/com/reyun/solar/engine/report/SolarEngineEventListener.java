// Stand-in for the analytics SDK's event listener: logs each timer tick while enabled.
package com.reyun.solar.engine.report;

import android.util.Log;

public final class SolarEngineEventListener {
    private SolarEngineEventListener() {}

    public static void a(String timerName, boolean enabled) {
        if (enabled) Log.d("SolarEngineEventListener", "timer " + timerName);
    }
}
