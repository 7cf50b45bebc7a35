// Stand-in for the analytics SDK's file logger: the two file-name tests its log folder is listed with.
package com.reyun.solar.engine.utils;

import java.io.File;

public final class SolarEngineFileLogger {
    private SolarEngineFileLogger() {}

    // A log file of the logger.
    public static boolean d(File dir, String name) {
        return name.endsWith(".log");
    }

    // Anything else in the log folder.
    public static boolean c(File dir, String name) {
        return !d(dir, name);
    }
}
