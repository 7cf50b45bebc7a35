/*
 * Runnable that passes one event to one of three static methods of the event library manager,
 * chosen by mode. Modes 0 and 1 each select a specific method, and any other value selects the
 * third.
 */
package report.dispatch;

import com.reyun.solar.engine.core.SolarEngineEvent;
import com.reyun.solar.engine.report.EventLibraryManager;

public final class EventDispatchTask implements Runnable {
    /**
     * Fixed at construction, so every run of one task takes the same branch.
     */
    public final int mode;
    public final EventLibraryManager manager;
    public final SolarEngineEvent event;

    public EventDispatchTask(EventLibraryManager manager, SolarEngineEvent event, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                EventLibraryManager.a(this.manager, this.event);
                return;
            case 1:
                EventLibraryManager.c(this.manager, this.event);
                return;
            // Covers mode 2 and every other value, negatives included.
            default:
                EventLibraryManager.b(this.manager, this.event);
        }
    }
}
