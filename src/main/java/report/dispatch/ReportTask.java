/*
 * Runnable that runs one of two static steps of a report manager: mode 0 runs one, and any other
 * mode runs the other.
 */
package report.dispatch;

import com.reyun.solar.engine.report.ReportManager;

public final class ReportTask implements Runnable {
    public final int mode;
    public final ReportManager manager;

    public ReportTask(ReportManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ReportManager.a(this.manager);
                return;
            default:
                ReportManager.b(this.manager);
        }
    }
}
