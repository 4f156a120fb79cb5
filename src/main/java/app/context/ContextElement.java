package app.context;

/** An element of an execution context, found by its key. */
public abstract class ContextElement implements ExecutionContext {
    public final Object key;

    protected ContextElement(Object key) {
        this.key = key;
    }
}
