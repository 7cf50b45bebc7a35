// Stand-in for the analytics SDK's timer: only the listener type the callers implement.
package com.reyun.solar.engine.utils;

public final class SolarEngineTimer {
    private SolarEngineTimer() {}

    public interface TimerListener {
        void onTimer(String name);
    }
}
