/*
 * Exception handler context element that acts only below Android API level 28. There it passes the
 * exception to the thread pre-handler, obtained reflectively from Thread. The getter is looked up
 * once and cached in _preHandler. On API level 28 and above, or when no usable getter or handler
 * is found, nothing happens.
 */
package app.tasks;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.context.ContextElement;
import app.context.ExecutionContext;
import app.coroutines.ExceptionHandler;
import app.coroutines.HandlerKey;

public final class UncaughtHandler extends ContextElement implements ExceptionHandler {

    /**
     * this serves as a "not looked up yet" sentinel. After the first call the field holds the
     * Method or null, so a failed lookup is never retried.
     */
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(HandlerKey.INSTANCE);
    }

    @Override
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        boolean full = Build.VERSION.SDK_INT < 28;
        if (full) {
            Object current = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (current != this) {
                method = (Method) current;
            } else {
                // Look the pre-handler getter up once; it is only usable when public and static
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                _preHandler = method;
            }
            // Passing null as the receiver works because the lookup kept only a static method. The
            // result is used only when it is an UncaughtExceptionHandler.
            Object v = method != null ? method.invoke(null, new Object[0]) : null;
            if (v instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) v;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

}
