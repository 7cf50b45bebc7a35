/*
 * Runnable that captures a preference manager, two flags, a key and an int value, so that an int
 * write can be queued now and done later. When run, it passes all five unchanged to a static
 * method of the manager.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class PreferencePutIntTask implements Runnable {
    /**
     * Both flags are forwarded as they were given; this class neither reads nor checks them.
     */
    public final boolean isAsync;
    public final boolean isCommit;
    public final int value;
    public final String key;
    public final SharedPreferenceManager manager;

    public PreferencePutIntTask(SharedPreferenceManager manager, boolean isAsync, boolean isCommit, String key, int value) {
        this.manager = manager;
        this.isAsync = isAsync;
        this.isCommit = isCommit;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferenceManager.e(this.manager, this.isAsync, this.isCommit, this.key, this.value);
    }
}
