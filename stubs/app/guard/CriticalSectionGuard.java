// Stand-in for Google's data transport runtime (Firebase) store guard: runs a critical section, one at a time.
package app.guard;

public class CriticalSectionGuard {
    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }
}
