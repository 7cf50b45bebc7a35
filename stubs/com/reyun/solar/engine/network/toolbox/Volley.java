// Stand-in for the analytics SDK's network queue: makes its worker thread.
package com.reyun.solar.engine.network.toolbox;

public final class Volley {
    private Volley() {}

    public static Thread a(Runnable r) {
        return new Thread(r, "SolarEngine-network");
    }
}
