/*
 * Checks that PreHandlerExceptionHandler is registered for ServiceLoader discovery, and that an
 * exception thrown in a GlobalScope coroutine still reaches the default uncaught-exception handler
 * exactly once and as the same object. The default handler is JVM-wide, so the test swaps it and
 * restores it in finally for later tests.
 */
package app.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class PreHandlerExceptionHandlerTest {

    @Test
    public void uncaughtCoroutineExceptionGoesOnToTheThread() throws Exception {
        boolean registered = false;
        // Loads with the interface's own class loader, the way kotlinx coroutines looks up
        // CoroutineExceptionHandler services.
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader())) {
            registered |= handler instanceof PreHandlerExceptionHandler;
        }
        assertTrue(registered);

        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            RuntimeException boom = new RuntimeException("boom");
            // GlobalScope has no parent job and no handler in its context, so the failure is
            // routed through the globally registered handlers.
            Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        throw boom;
                    });
            while (!job.isCompleted() || uncaught.isEmpty()) Thread.sleep(10);
            // Waits a little after the first report so that a second, duplicate report would also
            // be caught by the assertion.
            Thread.sleep(50);
            assertEquals("once, unchanged", List.of(boom), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
