// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import com.qq.e.comm.util.AdError;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtNativeUnifiedLoader {
    public Function<SparseArray<Object>, Object> callback;

    public static void notifyLoadFailed(GdtNativeUnifiedLoader loader, AdError adError) {
        if (loader.callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new GdtAdError(adError));
            loader.callback.apply(event);
        }
    }
}
