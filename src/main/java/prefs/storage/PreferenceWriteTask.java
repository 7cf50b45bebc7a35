/*
 * Runnable that defers a float preference write. When run, it forwards the captured manager, two
 * flags, key and value unchanged to a static method of the manager.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class PreferenceWriteTask implements Runnable {
    public final boolean isAsync;
    public final boolean isCommit;
    /**
     * Kept as a float, so only float precision reaches the manager.
     */
    public final float value;
    public final String key;
    public final SharedPreferenceManager manager;

    public PreferenceWriteTask(SharedPreferenceManager manager, boolean isAsync, boolean isCommit, String key, float value) {
        this.manager = manager;
        this.isAsync = isAsync;
        this.isCommit = isCommit;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferenceManager.a(this.manager, this.isAsync, this.isCommit, this.key, this.value);
    }
}
