// Stand-in for the GDT mediation adapter (not served here).
package app.ads;

public class GdtCustomNativeAd {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }
}
