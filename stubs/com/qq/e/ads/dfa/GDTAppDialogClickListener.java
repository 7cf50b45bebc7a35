// Stand-in for the GDT ad SDK (not served here).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonType);
}
