/*
 * Holds one shared Handler that posts work to the main thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
}
