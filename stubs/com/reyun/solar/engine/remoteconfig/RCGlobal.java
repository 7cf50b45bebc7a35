// Stand-in for the analytics SDK's remote-config globals: makes its worker thread.
package com.reyun.solar.engine.remoteconfig;

public final class RCGlobal {
    private RCGlobal() {}

    public static Thread b(Runnable r) {
        return new Thread(r, "SolarEngine-rc");
    }
}
