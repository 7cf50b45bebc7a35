/*
 * Runnable that holds everything a long preference write needs, so that the write can run later on
 * another thread. run passes the manager, both flags, the key and the value unchanged to a static
 * method of the manager.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class PreferencePutLongTask implements Runnable {
    public final boolean isAsync;
    public final boolean isCommit;
    /**
     * Kept as a long so the full 64-bit value reaches the manager without narrowing.
     */
    public final long value;
    public final String key;
    public final SharedPreferenceManager manager;

    public PreferencePutLongTask(SharedPreferenceManager manager, boolean isAsync, boolean isCommit, String key, long value) {
        this.manager = manager;
        this.isAsync = isAsync;
        this.isCommit = isCommit;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferenceManager.b(this.manager, this.isAsync, this.isCommit, this.key, this.value);
    }

}
