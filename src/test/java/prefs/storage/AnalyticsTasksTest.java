/*
 * Runs small SDK helpers directly. These are the preference tasks writing and removing values
 * through SharedPreferenceManager, SdkThreadFactory for each thread type, and LogFileFilter in two
 * modes. It also covers the network and remote-config listeners, which must pass each response or
 * error on with their extra arguments in a fixed order.
 */
package prefs.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.report.Network;
import com.reyun.solar.engine.utils.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.zentelor.SdkThreadFactory;
import remote.config.RemoteConfigCallback;
import remote.config.RemoteConfigResponse;
import report.dispatch.NetworkResponseListener;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTasksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tasksWritePreferencesMakeThreadsAndFilterLogs() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("se", Context.MODE_PRIVATE);
        SharedPreferenceManager manager = new SharedPreferenceManager(prefs);
        // Each task runs on the calling thread. The four calls cover all four pairs of the two
        // boolean flags, and every pair must still write its value.
        new PreferencePutIntTask(manager, true, true, "i", 7).run();
        new PreferencePutLongTask(manager, true, false, "l", 8L).run();
        new PreferencePutStringTask(manager, false, true, "s", "v").run();
        new PreferenceWriteTask(manager, false, false, "f", 1.5f).run();
        // Reading each key back with its typed getter checks that the int, long, string and float
        // each kept their type.
        assertEquals(Arrays.asList(7, 8L, "v", 1.5f), Arrays.asList(prefs.getInt("i", 0), prefs.getLong("l", 0), prefs.getString("s", null), prefs.getFloat("f", 0)));
        new PreferenceRemoveTask(manager, true, true, "s").run();
        assertFalse(prefs.contains("s"));

        AtomicInteger ran = new AtomicInteger();
        Set<String> names = new HashSet<>();
        // Types -1 through 6 give eight threads; each must run the task once, and all eight names
        // must differ.
        for (int type = -1; type <= 6; type++) {
            Thread thread = new SdkThreadFactory(type).newThread(ran::incrementAndGet);
            names.add(thread.getName());
            thread.start();
            // Joining before the next start keeps the final count exact.
            thread.join();
        }
        assertEquals(8, ran.get());
        assertEquals(8, names.size());

        File dir = tmp.newFolder();
        new File(dir, "a.log").createNewFile();
        new File(dir, "b.tmp").createNewFile();
        // In this folder, mode 0 keeps only the .log file and mode 1 keeps only the other file.
        assertArrayEquals(new String[]{"a.log"}, dir.list(new LogFileFilter(0)));
        assertArrayEquals(new String[]{"b.tmp"}, dir.list(new LogFileFilter(1)));
    }

    @Test
    public void responsesAndErrorsAreHandedOn() throws Exception {
        List<Object> got = new ArrayList<>();
        JSONObject body = new JSONObject().put("ok", 1);
        VolleyError error = new VolleyError();
        // One proxy implements all three callback interfaces and appends every argument of every
        // call to got in order, so the final list shows what each listener passed on.
        Object to = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Network.Callback.class,
                OnRemoteConfigReceivedData.class, OnRemoteConfigReceivedGenericsData.class}, (p, m, a) -> got.addAll(Arrays.asList(a)));
        NetworkResponseListener report = new NetworkResponseListener(new Network((Network.Callback) to));
        report.onResponse(body, new Request());
        report.onErrorResponse(error, new Request());
        RemoteConfigCallback config = new RemoteConfigCallback((OnRemoteConfigReceivedData) to, new GetRemoteConfigService(), "rc");
        config.onResponse(body, new Request());
        config.onErrorResponse(error, new Request());
        RemoteConfigResponse keyed = new RemoteConfigResponse((OnRemoteConfigReceivedGenericsData) to, new GetRemoteConfigService(), "tag", "key");
        keyed.onResponse(body, new Request());
        keyed.onErrorResponse(error, new Request());
        // The report listener passes the body or error alone, and RemoteConfigCallback puts its
        // "rc" tag first. RemoteConfigResponse passes "key" before "tag", the reverse of its
        // constructor order.
        assertEquals(Arrays.asList(body, error, "rc", body, "rc", error, "key", "tag", body, "key", "tag", error), got);
    }
}
