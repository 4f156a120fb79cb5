// Stand-in for Google's data transport runtime (Firebase) critical section (scheduler, context, event, kind), run
// under the scheduler's guard.
package app.tasks;

import app.scheduling.EventScheduler;
import app.transport.TransportContext;

public class CriticalSectionTask implements Runnable {
    public CriticalSectionTask(EventScheduler scheduler, TransportContext context, Object event, int kind) {
    }

    @Override
    public void run() {
    }
}
