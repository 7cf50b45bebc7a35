/*
 * Single callback object for three kinds of event, each forwarded to a static method. A network
 * error or a JSON response for a remote config request goes to the config service, while a timer
 * firing goes to the deferred deeplink manager. The three untyped fields are cast to different
 * types on each path, so the constructor used decides which callbacks will work. The typed
 * constructor fits the network paths; timer use needs a deeplink manager, request and callback
 * passed to the general one.
 */
package remote.config;

import com.reyun.solar.engine.core.DeferredDeeplinkManager;
import com.reyun.solar.engine.core.DeferredDeeplinkRequest;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.utils.SolarEngineTimer;

import org.json.JSONObject;

public final class RemoteConfigCallback implements Response.ErrorListener, Response.Listener, SolarEngineTimer.TimerListener {

    /**
     * Holds the config service on the network paths and the deeplink manager on the timer path.
     */
    public final Object service;
    public final Object listener;
    /**
     * Declared Comparable so that it can hold the String request key; on the timer path the same
     * field is cast to a deeplink request instead.
     */
    public final Comparable request;

    public RemoteConfigCallback(OnRemoteConfigReceivedData listener, GetRemoteConfigService service, String request) {
        super();
        this.service = service;
        this.listener = listener;
        this.request = request;
    }

    public RemoteConfigCallback(Object service, Comparable request, Object listener) {
        this.service = service;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error, Request volleyRequest) {
        GetRemoteConfigService.a((GetRemoteConfigService) this.service, (String) this.request, (OnRemoteConfigReceivedData) this.listener, error, volleyRequest);
    }

    @Override
    public void onResponse(Object response, Request volleyRequest) {
        // The response is cast to JSONObject, so this callback suits only requests whose body is
        // parsed as JSON.
        GetRemoteConfigService.b((GetRemoteConfigService) this.service, (OnRemoteConfigReceivedData) this.listener, (String) this.request, (JSONObject) response, volleyRequest);
    }

    @Override
    public void onTimer(String timerName) {
        // If a field holds the wrong type for this path, the casts throw ClassCastException before
        // the manager is reached.
        DeferredDeeplinkManager.c((DeferredDeeplinkManager) this.service, (DeferredDeeplinkRequest) this.request, (DeferredDeeplinkManager.OnDeferredDeeplinkCallback) this.listener, timerName);
    }
}
