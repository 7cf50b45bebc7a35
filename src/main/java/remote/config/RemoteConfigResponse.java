/*
 * Callback object with two uses. On the network paths, an error or a JSON response for a generic
 * remote config request goes to the config service along with the key, the data listener and the
 * tag. As a cancelable task, execute goes to the fast key-value cache with the key, a byte array,
 * a string tag and the cancel flag. The fields are cast differently on each path, so an instance
 * fits only the use its contents match.
 */
package remote.config;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.utils.cache.AbsFastKV;
import com.reyun.solar.engine.utils.cache.ExternalExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RemoteConfigResponse implements Response.ErrorListener, Response.Listener, ExternalExecutor.CancelableTask {

    public final Object target;
    /**
     * The generic data listener on the network paths, or the bytes to write when execute runs.
     */
    public final Object data;
    public final String key;
    /**
     * Passed through untouched on the network paths, but it must be a String or null for execute.
     */
    public final Object tag;

    public RemoteConfigResponse(OnRemoteConfigReceivedGenericsData data, GetRemoteConfigService target, Object tag, String key) {
        this.target = target;
        this.data = data;
        this.key = key;
        this.tag = tag;
    }

    public RemoteConfigResponse(Object target, String key, Object data, Object tag) {
        this.target = target;
        this.key = key;
        this.data = data;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        GetRemoteConfigService.d((GetRemoteConfigService) this.target, this.key, (OnRemoteConfigReceivedGenericsData) this.data, this.tag, error, request);
    }

    @Override
    public void onResponse(Object response, Request request) {
        GetRemoteConfigService.g((GetRemoteConfigService) this.target, (OnRemoteConfigReceivedGenericsData) this.data, this.key, this.tag, (JSONObject) response, request);
    }

    @Override
    public void execute(AtomicBoolean cancelFlag) {
        // The shared cancel flag is handed on, so the cache method can see a cancellation
        // requested after the task was queued.
        AbsFastKV.a((AbsFastKV) this.target, this.key, (byte[]) this.data, (String) this.tag, cancelFlag);
    }
}
