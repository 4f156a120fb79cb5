package tasks;

/** A task that can be registered once and then executed. */
public abstract class TaskBase {
    public boolean registered;

    public final void register() {
        registered = true;
    }

    public abstract void execute();
}
