// Stand-in for the analytics SDK's deferred-deeplink manager: a wait timer running out is handed on to the callback.
package com.reyun.solar.engine.core;

public class DeferredDeeplinkManager {

    public interface OnDeferredDeeplinkCallback {
        void onTimeout(DeferredDeeplinkRequest request);
    }

    public static void c(DeferredDeeplinkManager manager, DeferredDeeplinkRequest request,
            OnDeferredDeeplinkCallback callback, String timerName) {
        if (callback != null) callback.onTimeout(request);
    }
}
