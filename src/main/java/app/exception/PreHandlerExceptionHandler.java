/*
 * Coroutine exception handler that, on Android API 26 and 27 only, passes each exception to the
 * thread pre-handler it finds by reflection on Thread. The getter lookup runs on first use and is
 * cached in a volatile field, with the handler itself as a not-yet-looked-up marker, so a null
 * result is cached as well. On other API levels, or when no handler is found, the exception goes
 * no further here.
 */
package app.exception;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds the looked-up pre-handler getter; "this" means it has not been looked up yet
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key so that a coroutine context finds it as
        // its exception handler.
        super(CoroutineExceptionHandler.Key);

        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (Build.VERSION_CODES.O <= sdkInt && sdkInt < Build.VERSION_CODES.P) {
            Thread.UncaughtExceptionHandler handler = null;
            Method preHandler;
            Object cached = _preHandler;
            if (cached != this) {
                preHandler = (Method) cached;
            } else {
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A getter that is not both public and static counts as absent, since it is
                    // later invoked with a null receiver.
                    if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
                        preHandler = null;
                    }
                } catch (Throwable ignored) {
                    preHandler = null;
                }
                _preHandler = preHandler;
            }

            Object handlerObject;
            if (preHandler != null) {
                try {
                    handlerObject = preHandler.invoke(null);
                } catch (ReflectiveOperationException e) {
                    // A failing call throws the reflective exception itself, such as
                    // InvocationTargetException, not its cause.
                    throw rethrow(e);
                }
            } else {
                handlerObject = null;
            }

            // instanceof also rejects null, so a getter that returns nothing leaves handler null
            // and skips the call.
            if (handlerObject instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) handlerObject;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // Lets a checked exception propagate unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
