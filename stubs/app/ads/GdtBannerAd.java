// Stand-in for the GDT mediation adapter (not served here).
package app.ads;

import com.qq.e.ads.banner2.UnifiedBannerView;

import android.util.SparseArray;

import java.util.function.Function;

public class GdtBannerAd {
    public Function<SparseArray<Object>, Object> mGMAd;
    public boolean resultNotified;
    public Loader loader;
    public UnifiedBannerView bannerView;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public static class Loader {
        public Adapter adapter;
    }

    public interface Adapter {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(GdtBannerAd ad, Function<SparseArray<Object>, Object> gmAd);

        void notifyAdFailed(int code, String message);
    }
}
