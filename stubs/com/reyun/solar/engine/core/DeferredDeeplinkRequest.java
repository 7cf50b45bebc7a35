// Stand-in for the analytics SDK's deferred-deeplink request: ordered by when it was made.
package com.reyun.solar.engine.core;

public class DeferredDeeplinkRequest implements Comparable<DeferredDeeplinkRequest> {
    public final long time;

    public DeferredDeeplinkRequest(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(DeferredDeeplinkRequest other) {
        return Long.compare(time, other.time);
    }
}
