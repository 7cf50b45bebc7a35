/*
 * Adapts the outcomes of network requests to a report Network instance. Each error and each
 * response is passed, with its request, to a static method of Network along with the captured
 * instance.
 */
package report.dispatch;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.report.Network;

import org.json.JSONObject;

public final class NetworkResponseListener implements Response.ErrorListener, Response.Listener {


    /**
     * The same instance receives both error and success results for every request this listener is
     * attached to.
     */
    public final Network network;

    public NetworkResponseListener(Network network) {
        this.network = network;
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        Network.a(this.network, error, request);
    }

    @Override
    public void onResponse(Object response, Request request) {
        // The response is cast to JSONObject, so this listener suits only requests parsed as JSON;
        // any other body type throws ClassCastException.
        Network.b(this.network, (JSONObject) response, request);
    }
}
