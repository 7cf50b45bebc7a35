// Stand-in for the GDT ad SDK (not served here).
package com.qq.e.ads.banner2;

public interface UnifiedBannerView {
    int getECPM();

    String getECPMLevel();
}
