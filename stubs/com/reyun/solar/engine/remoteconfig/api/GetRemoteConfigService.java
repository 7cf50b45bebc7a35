// Stand-in for the analytics SDK's remote-config service: hands each response or error on to the listener; makes its thread.
package com.reyun.solar.engine.remoteconfig.api;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;

import org.json.JSONObject;

public class GetRemoteConfigService {

    public static void a(GetRemoteConfigService service, String request, OnRemoteConfigReceivedData listener,
            VolleyError error, Request volleyRequest) {
        if (listener != null) listener.onError(request, error);
    }

    public static void b(GetRemoteConfigService service, OnRemoteConfigReceivedData listener, String request,
            JSONObject response, Request volleyRequest) {
        if (listener != null) listener.onReceived(request, response);
    }

    public static void d(GetRemoteConfigService service, String key, OnRemoteConfigReceivedGenericsData listener,
            Object tag, VolleyError error, Request volleyRequest) {
        if (listener != null) listener.onError(key, tag, error);
    }

    public static void g(GetRemoteConfigService service, OnRemoteConfigReceivedGenericsData listener, String key,
            Object tag, JSONObject response, Request volleyRequest) {
        if (listener != null) listener.onReceived(key, tag, response);
    }

    public static Thread f(Runnable r) {
        return new Thread(r, "SolarEngine-rc-service");
    }
}
