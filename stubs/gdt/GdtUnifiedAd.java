// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtUnifiedAd {
    public boolean destroyed;
    public GdtUnifiedAdListener eventListener;
    public NativeUnifiedADData adData;
}
