/*
 * Timer listener that forwards each fired timer's name, together with the flag fixed at
 * construction, to a static method of the event listener class.
 */
package report.dispatch;

import com.reyun.solar.engine.report.SolarEngineEventListener;
import com.reyun.solar.engine.utils.SolarEngineTimer;

public final class EventListenerTimerTask implements SolarEngineTimer.TimerListener {

    public final boolean enabled;

    public EventListenerTimerTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onTimer(String name) {
        SolarEngineEventListener.a(name, this.enabled);
    }
}
