// Stand-in for the GDT mediation adapter (not served here).
package gdt;

public class GdtNativeAdListener {
    public final GdtNativeAd ad;

    public GdtNativeAdListener(GdtNativeAd ad) {
        this.ad = ad;
    }
}
