/*
 * Runnable that hands a report message to a default report listener through one of two static
 * methods. Mode 0 selects one method, and any other mode selects the other.
 */
package report.dispatch;

import com.reyun.solar.engine.report.ReportManager;
import com.reyun.solar.engine.report.ReportMessage;

public final class ReportListenerTask implements Runnable {
    /**
     * Chosen at construction, so one listener and message pair can be queued for either branch by
     * building two tasks.
     */
    public final int mode;
    public final ReportManager.DefaultReportListener listener;
    public final ReportMessage message;

    public ReportListenerTask(ReportManager.DefaultReportListener listener, ReportMessage message, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ReportManager.DefaultReportListener.a(this.listener, this.message);
                return;
            default:
                // Taken for every mode other than 0, negatives included.
                ReportManager.DefaultReportListener.b(this.listener, this.message);
        }
    }
}
