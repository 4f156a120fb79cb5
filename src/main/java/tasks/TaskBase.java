package tasks;

/** A task run by execute(); register() keeps no state. */
public abstract class TaskBase {
    public final void register() {
    }

    public abstract void execute();
}
