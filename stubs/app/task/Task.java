// Stand-in for an SDK task merged under one name (DispatchHolder runs one through a FutureTask,
// click.CallbackDispatcher dispatches one): a kind, its owner and its value; running it hands back
// the value.
package app.task;

import java.util.concurrent.Callable;

public class Task implements Runnable, Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public Task(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
    }

    @Override
    public Object call() {
        run();
        return value;
    }
}
