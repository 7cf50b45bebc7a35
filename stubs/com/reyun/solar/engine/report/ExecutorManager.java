// Stand-in for the analytics SDK's report executors: each routine makes the named worker thread.
package com.reyun.solar.engine.report;

public final class ExecutorManager {
    private ExecutorManager() {}

    public static Thread a(Runnable r) {
        return new Thread(r, "SolarEngine-report-a");
    }

    public static Thread b(Runnable r) {
        return new Thread(r, "SolarEngine-report-b");
    }
}
