// Stand-in for the ad mediation adapter SDK (not served here).
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBridgeWrapper extends AdnAdapterBaseFunction {
    Object getBridge();
}
