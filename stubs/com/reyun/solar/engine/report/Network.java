// Stand-in for the analytics SDK's report network: hands each response or error on to its callback.
package com.reyun.solar.engine.report;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public class Network {
    public interface Callback {
        void onSuccess(JSONObject response);

        void onFailure(VolleyError error);
    }

    public final Callback callback;

    public Network(Callback callback) {
        this.callback = callback;
    }

    public static void a(Network network, VolleyError error, Request request) {
        network.callback.onFailure(error);
    }

    public static void b(Network network, JSONObject response, Request request) {
        network.callback.onSuccess(response);
    }
}
