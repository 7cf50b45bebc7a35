package report.dispatch;

import com.reyun.solar.engine.core.SolarEngineEvent;
import com.reyun.solar.engine.report.EventLibraryManager;

/**
 * Runs one manager routine for a single event on whichever thread executes the task.
 */
public final class EventDispatchTask implements Runnable {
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
        int mode = this.mode;
        SolarEngineEvent event = this.event;
        EventLibraryManager manager = this.manager;
        // Modes 0 and 1 select fixed routines. Every other mode, negatives included, takes the
        // default.
        switch (mode) {
            case 0:
                EventLibraryManager.a(manager, event);
                return;
            case 1:
                EventLibraryManager.c(manager, event);
                return;
            default:
                EventLibraryManager.b(manager, event);
        }
    }
}
