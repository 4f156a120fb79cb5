package app.coroutines;

import app.context.ExecutionContext;

/** Handles an exception that a task of a context did not catch. */
public interface ExceptionHandler {
    void handleException(ExecutionContext context, Throwable exception) throws Exception;
}
