/*
 * Runnable that defers a string preference write. It keeps the manager, two flags, a key and a
 * value, and hands all of them unchanged to a static method of the manager when run.
 */
package prefs.storage;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class PreferencePutStringTask implements Runnable {
    public final boolean isAsync;
    public final boolean isCommit;
    public final String key;
    /**
     * Stored as given, so a null value is passed on as null.
     */
    public final String value;
    public final SharedPreferenceManager manager;

    public PreferencePutStringTask(SharedPreferenceManager manager, boolean isAsync, boolean isCommit, String key, String value) {
        this.manager = manager;
        this.isAsync = isAsync;
        this.isCommit = isCommit;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferenceManager.f(this.manager, this.isAsync, this.isCommit, this.key, this.value);
    }
}
