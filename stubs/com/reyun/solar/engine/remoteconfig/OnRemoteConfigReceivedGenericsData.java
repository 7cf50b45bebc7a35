// Stand-in for the analytics SDK's keyed remote-config listener: gets the response or the error for one key.
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public interface OnRemoteConfigReceivedGenericsData {
    void onReceived(String key, Object tag, JSONObject response);

    void onError(String key, Object tag, VolleyError error);
}
