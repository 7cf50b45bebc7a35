// Stand-in for the GDT mediation adapter (not served here).
package gdt;

import com.qq.e.comm.util.AdError;

public class GdtAdError {
    public final AdError adError;

    public GdtAdError(AdError adError) {
        this.adError = adError;
    }
}
