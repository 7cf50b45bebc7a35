// Stand-in for the analytics SDK's utility executors: each routine makes the named worker thread.
package com.reyun.solar.engine.utils;

public final class ExecutorManager {
    private ExecutorManager() {}

    public static Thread a(Runnable r) {
        return new Thread(r, "SolarEngine-utils-a");
    }

    public static Thread b(Runnable r) {
        return new Thread(r, "SolarEngine-utils-b");
    }

    public static Thread c(Runnable r) {
        return new Thread(r, "SolarEngine-utils-c");
    }
}
