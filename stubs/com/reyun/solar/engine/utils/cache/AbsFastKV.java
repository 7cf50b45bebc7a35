// Stand-in for the analytics SDK's key-value cache: writes a value kept outside the main store to its own file.
package com.reyun.solar.engine.utils.cache;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AbsFastKV {
    public final File dir;

    public AbsFastKV(File dir) {
        this.dir = dir;
    }

    // Writes data to dir/fileName unless the write was cancelled before it started.
    public static void a(AbsFastKV kv, String key, byte[] data, String fileName, AtomicBoolean cancelFlag) {
        if (cancelFlag.get()) return;
        try (FileOutputStream out = new FileOutputStream(new File(kv.dir, fileName))) {
            out.write(data);
        } catch (IOException e) {
            Log.w("AbsFastKV", "write failed: " + key, e);
        }
    }
}
