/*
 * Filename filter that passes each accept decision to one of two static checks of the engine's
 * file logger: mode 0 uses one, and every other mode uses the other.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {

    public final int mode;

    public LogFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (this.mode) {
            case 0:
                return SolarEngineFileLogger.d(dir, name);
            default:
                return SolarEngineFileLogger.c(dir, name);
        }
    }
}
