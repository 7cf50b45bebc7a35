// Stand-in for the analytics SDK's stored-event list: each routine stores or drops one event.
package com.reyun.solar.engine.report;

import com.reyun.solar.engine.core.SolarEngineEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventLibraryManager {
    public final List<SolarEngineEvent> events = Collections.synchronizedList(new ArrayList<>());

    // Stores the event last.
    public static void a(EventLibraryManager manager, SolarEngineEvent event) {
        manager.events.add(event);
    }

    // Drops the event.
    public static void b(EventLibraryManager manager, SolarEngineEvent event) {
        manager.events.remove(event);
    }

    // Stores the event first.
    public static void c(EventLibraryManager manager, SolarEngineEvent event) {
        manager.events.add(0, event);
    }
}
