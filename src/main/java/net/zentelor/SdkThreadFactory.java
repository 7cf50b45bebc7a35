/*
 * Thread factory that hands the creation of each new thread to one of eight static helpers of the
 * analytics engine. The helper is chosen by the type fixed at construction: types 0 to 6 each pick
 * a specific helper, and any other value uses the default one.
 */
package net.zentelor;

import com.reyun.solar.engine.network.toolbox.Volley;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.report.ExecutorManager;

import java.util.concurrent.ThreadFactory;

public final class SdkThreadFactory implements ThreadFactory {

    /**
     * Read on every newThread call to pick the helper and never changed afterwards.
     */
    public final int threadType;

    public SdkThreadFactory(int type) {
        this.threadType = type;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (threadType) {
            case 0:
                return Volley.a(r);
            case 1:
                return RCGlobal.b(r);
            case 2:
                return GetRemoteConfigService.f(r);
            case 3:
                return ExecutorManager.b(r);
            case 4:
                return ExecutorManager.a(r);
            case 5:
                return com.reyun.solar.engine.utils.ExecutorManager.a(r);
            case 6:
                return com.reyun.solar.engine.utils.ExecutorManager.c(r);
            // Covers 7 and every value outside 0 to 6, negatives included.
            default:
                return com.reyun.solar.engine.utils.ExecutorManager.b(r);
        }
    }
}
