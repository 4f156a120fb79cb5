package dispatch;

import callbacks.CancellationHandler;
import coroutine.ResumableTask;
import jobs.CompletedWithCancel;
import jobs.CompletedWithError;
import keys.JobKeys;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import result.ResultHelper;
import threadctx.ThreadContextHelper;

/** Work that is resumed through a dispatcher: on the dispatcher's thread when it needs one, else right away. */
public class DispatchedResumable implements ResumableTask, Runnable {
    public final Dispatcher dispatcher;
    public final ResumableTask continuation;
    public final Object countOrElement;
    public Object pendingState;
    /** 0: resume as is; 1: resume unless the context's job was cancelled meanwhile. */
    public int resumeMode;

    public DispatchedResumable(Dispatcher dispatcher, ResumableTask continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.countOrElement = ThreadContextHelper.threadContextElement(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (dispatcher.needsDispatch()) {
            pendingState = result;
            resumeMode = 0;
            dispatcher.dispatch(getContext(), this);
        } else {
            continuation.resumeWith(result);
        }
    }

    /** Runs the pending state on the dispatcher's thread. */
    @Override
    public void run() {
        Object state = pendingState;
        pendingState = null;
        try {
            Job job = resumeMode == 1 ? getContext().get(JobKeys.JOB) : null;
            if (job != null && !job.isActive()) {
                Throwable cause = job.getCancellationException();
                cancelCompletedResult(state, cause);
                continuation.resumeWith(ResultHelper.failure(cause));
            } else if (state instanceof CompletedWithError) {
                continuation.resumeWith(ResultHelper.failure(((CompletedWithError) state).cause));
            } else if (state instanceof CompletedWithCancel) {
                continuation.resumeWith(((CompletedWithCancel) state).result);
            } else {
                continuation.resumeWith(state);
            }
        } catch (Throwable e) {
            handleFatalException(e, null);
        }
    }

    /** A result that is dropped because its work was cancelled: its cancellation handler is told. */
    public void cancelCompletedResult(Object state, Throwable cause) {
        if (state instanceof CompletedWithCancel) {
            CancellationHandler handler = ((CompletedWithCancel) state).onCancellation;
            handler.invoke(cause);
        }
    }

    /** An exception thrown by the dispatch machinery itself goes to the thread's uncaught-exception handler. */
    public void handleFatalException(Throwable exception, Throwable finallyException) {
        if (finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler == null) {
            throw new IllegalStateException("Fatal exception in dispatched work", exception);
        }
        handler.uncaughtException(thread, exception);
    }

    /** Where dispatched work runs. */
    public interface Dispatcher {
        boolean needsDispatch();

        void dispatch(CoroutineContext context, Runnable task);
    }
}
