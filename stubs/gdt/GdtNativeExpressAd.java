// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtNativeExpressAd {
    public Function<SparseArray<Object>, Object> callback;
}
