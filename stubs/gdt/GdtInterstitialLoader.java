// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

public class GdtInterstitialLoader {
    public Context context;
    public Function<SparseArray<Object>, Object> callback;
    public GdtInterstitialAd ad;
}
