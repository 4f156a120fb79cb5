package threadctx;

import androidx.emoji2.text.Symbol;

import coroutine.ResumableTask;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/** Installs a context's thread-context element on the current thread while work of that context runs. */
public final class ThreadContextHelper {
    public static final Object NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS", 1);

    private ThreadContextHelper() {
    }

    /** The thread-context element of the context, or null. */
    public static Object threadContextElement(CoroutineContext context) {
        return context.fold(null, (found, element) -> found != null ? found
                : element instanceof ThreadContextElement ? element : null);
    }

    /** Installs the element (countOrElement, else the context's own) and returns what restores the thread. */
    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        Object element = countOrElement != null ? countOrElement : threadContextElement(context);
        if (!(element instanceof ThreadContextElement)) {
            return NO_THREAD_ELEMENTS;
        }
        ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
        return new Object[]{threadElement, threadElement.updateThreadContext(context)};
    }

    @SuppressWarnings("unchecked")
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        Object[] saved = (Object[]) oldState;
        ((ThreadContextElement<Object>) saved[0]).restoreThreadContext(context, saved[1]);
    }

    /** The task itself if it restores the thread context on completion, else null. */
    public static UndispatchedCompletion updateUndispatchedCompletion(ResumableTask task, CoroutineContext context,
                                                                      Object oldValue) {
        return task instanceof UndispatchedCompletion ? (UndispatchedCompletion) task : null;
    }

    /** Work that restores the thread context itself when it completes. */
    public interface UndispatchedCompletion {
        /** True if the caller should restore the thread context now. */
        boolean clearThreadContext();
    }
}
