// Stand-in for the ad adapter plug-in log (not served here).
package plugin;

import android.util.Log;

public final class PluginLog {
    public static boolean canLog;

    public static void printError(Throwable throwable) {
        if (canLog) {
            Log.e("PluginLog", String.valueOf(throwable), throwable);
        }
    }
}
