package app.context;

/** The context a task runs in, made of elements found by key. */
public interface ExecutionContext {
}
