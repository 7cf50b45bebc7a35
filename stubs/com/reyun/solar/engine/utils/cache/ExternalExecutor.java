// Stand-in for the analytics SDK's cache executor: only the task type the callers implement.
package com.reyun.solar.engine.utils.cache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExternalExecutor {
    private ExternalExecutor() {}

    public interface CancelableTask {
        void execute(AtomicBoolean cancelFlag);
    }
}
