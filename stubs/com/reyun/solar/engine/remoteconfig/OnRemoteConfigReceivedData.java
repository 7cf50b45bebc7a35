// Stand-in for the analytics SDK's remote-config listener: gets the response or the error of one request.
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public interface OnRemoteConfigReceivedData {
    void onReceived(String request, JSONObject response);

    void onError(String request, VolleyError error);
}
