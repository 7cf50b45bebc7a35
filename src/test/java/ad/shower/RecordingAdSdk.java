/*
 * Under Robolectric, createAdNative returns a proxy that records the listener of every load call
 * without ever invoking it, and last returns the newest recorded listener of a type so a test can
 * answer it by hand.
 */
package ad.shower;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

// Test double for the ad SDK: keeps the listener of each load unanswered, so a test answers it as the SDK would.
@Implements(value = TTAdManager.class, isInAndroidSdk = false)
public class RecordingAdSdk {
    /**
     * Static and shared by all tests, appended in call order and not cleared here, so listeners
     * from earlier tests stay in the list.
     */
    public static final List<Object> listeners = new ArrayList<>();

    @Implementation
    protected TTAdNative createAdNative(Context context) {
        return (TTAdNative) Proxy.newProxyInstance(TTAdNative.class.getClassLoader(), new Class<?>[]{TTAdNative.class},
                (proxy, method, args) -> listeners.add(args[1]) ? null : null);
    }

    public static <T> T last(Class<T> type) {
        // Streams in insertion order and keeps the last match; get throws NoSuchElementException
        // when no recorded listener is of that type.
        return listeners.stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).get();
    }
}
