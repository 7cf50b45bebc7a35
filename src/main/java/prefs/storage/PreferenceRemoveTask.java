/*
 * Runnable that defers removing one preference key. It has no value field, and run forwards the
 * manager, both flags and the key to a static method of the manager.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class PreferenceRemoveTask implements Runnable {
    public final boolean isAsync;
    public final boolean isCommit;
    public final String key;
    public final SharedPreferenceManager manager;

    public PreferenceRemoveTask(SharedPreferenceManager manager, boolean isAsync, boolean isCommit, String key) {
        this.manager = manager;
        this.isAsync = isAsync;
        this.isCommit = isCommit;
        this.key = key;
    }

    @Override
    public void run() {
        SharedPreferenceManager.d(this.manager, this.isAsync, this.isCommit, this.key);
    }
}
