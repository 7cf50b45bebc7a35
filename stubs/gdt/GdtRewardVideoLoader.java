// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtRewardVideoLoader {
    public Function<SparseArray<Object>, Object> callback;
    public GdtRewardAd ad;

    public void createAd() {
        ad = new GdtRewardAd();
        ad.callback = callback;
    }
}
