/*
 * Sends every VideoPlayer call through two PlayerBridge objects. One wraps a player and serves as
 * a Function; the other wraps that Function and serves as a VideoPlayer. Each call therefore
 * crosses the channel and reaches a map-backed proxy player, and strings, ints, longs, booleans
 * and objects must come back as they were set.
 */
package com.lorradex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class PlayerBridgeTest {

    @Test
    public void eachCallCrossesTheChannelToThePlayer() {
        // The player on the far side keeps what each setter gives and answers each getter from it.
        Map<String, Object> state = new HashMap<>();
        VideoPlayer player = (VideoPlayer) Proxy.newProxyInstance(VideoPlayer.class.getClassLoader(), new Class<?>[]{VideoPlayer.class},
                (p, m, a) -> {
                    String op = m.getName();
                    // setCid("c-1") and getCid() both use the key "Cid", and isQuiet uses "Quiet".
                    // putExtra("k", 7) and getExtra("k") use their first argument, "k".
                    String key = op.endsWith("Extra") ? (String) a[0] : op.replaceFirst("^(get|set|is)", "");
                    if (op.startsWith("remove")) return state.remove(key);
                    // Setters and putExtra store their last argument, and removals answer with the
                    // removed value, which removeExtra must return.
                    if (op.startsWith("set") || op.startsWith("put")) return state.put(key, a[a.length - 1]);
                    return state.get(key);
                });
        VideoPlayer remote = new PlayerBridge((Function) new PlayerBridge(player));

        remote.setCid("c-1");
        remote.setWidth(640);
        remote.setCurrent(1234L);
        remote.setQuiet(true);
        assertEquals("c-1", remote.getCid());
        assertEquals(640, remote.getWidth());
        assertEquals(1234L, remote.getCurrent());
        assertTrue(remote.isQuiet());

        remote.putExtra("k", 7);
        assertEquals(7, remote.getExtra("k"));
        assertEquals(7, remote.removeExtra("k"));
        assertNull(remote.getExtra("k"));

        // Nothing is stored under VideoH264 yet, so the getter answers null. After the set, the
        // far-side map must hold a VideoInfo.
        assertNull(remote.getVideoH264());
        remote.setVideoH264(new VideoInfo() {
        });
        assertTrue(state.get("VideoH264") instanceof VideoInfo);
        assertTrue(remote.getVideoH264() instanceof VideoInfo);
    }
}
