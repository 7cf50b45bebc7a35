// Stand-in for the analytics SDK's report manager: starts and stops reporting; its default listener logs each outcome.
package com.reyun.solar.engine.report;

import android.util.Log;

public class ReportManager {
    public volatile boolean running;

    public static void a(ReportManager manager) {
        manager.running = true;
    }

    public static void b(ReportManager manager) {
        manager.running = false;
    }

    public static class DefaultReportListener {
        public static void a(DefaultReportListener listener, ReportMessage message) {
            Log.d("ReportManager", "reported: " + message);
        }

        public static void b(DefaultReportListener listener, ReportMessage message) {
            Log.w("ReportManager", "report failed: " + message);
        }
    }
}
