// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

public class GdtAdDelegate {
    public Function<SparseArray<Object>, Object> callback;

    public GdtAdDelegate(Context context, GdtSplashLoader loader) {
        this.callback = loader.callback;
    }
}
