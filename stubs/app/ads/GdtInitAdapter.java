// Stand-in for the GDT mediation adapter (not served here).
package app.ads;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtInitAdapter {
    public InitConfig initConfig;

    public interface InitConfig {
        Function<SparseArray<Object>, Object> getInitCallback();
    }
}
