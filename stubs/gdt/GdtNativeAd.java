// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAd {
    public boolean destroyed;
    public GdtNativeAdListener eventListener;
    public NativeUnifiedADData adData;
}
