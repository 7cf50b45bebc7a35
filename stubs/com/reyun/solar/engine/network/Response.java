// Stand-in for the analytics SDK's network response: the two listener types the callers implement.
package com.reyun.solar.engine.network;

public final class Response {
    private Response() {}

    public interface Listener {
        void onResponse(Object response, Request request);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Request request);
    }
}
