// Stand-in for the GDT mediation adapter (not served here).
package gdt;

public class GdtUnifiedAdListener {
    public final GdtUnifiedAd ad;

    public GdtUnifiedAdListener(GdtUnifiedAd ad) {
        this.ad = ad;
    }
}
