// Stand-in for Google's data transport runtime (Firebase) critical section (scheduler, context, event, kind): kind 1
// stores the event in the scheduler's store.
package app.tasks;

import app.scheduling.EventScheduler;
import app.transport.TransportContext;

public class CriticalSectionTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final Object event;
    public final int kind;

    public CriticalSectionTask(EventScheduler scheduler, TransportContext context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            scheduler.stored.add(event);
        }
    }
}
