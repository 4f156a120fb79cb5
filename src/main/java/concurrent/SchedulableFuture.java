package concurrent;

import java.util.concurrent.ScheduledFuture;

import loader.CancelPropagator;

/** Schedules a task whose outcome goes to the given completer, and gives the scheduled future. */
public interface SchedulableFuture {
    ScheduledFuture attach(CancelPropagator completer);
}
