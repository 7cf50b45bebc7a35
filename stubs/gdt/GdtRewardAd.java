// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtRewardAd {
    public Function<SparseArray<Object>, Object> callback;

    public void notifyClick() {
    }

    public void notifyShow() {
    }

    public void notifyClose() {
    }

    public void notifyVideoComplete() {
    }
}
