// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

public class GdtInterstitialAd {
    public Function<SparseArray<Object>, Object> callback;

    public GdtInterstitialAd(Context context, int type) {
    }

    public void notifyClick() {
    }

    public void notifyShow() {
    }

    public void notifyClose() {
    }

    public void notifyStateChanged() {
    }
}
