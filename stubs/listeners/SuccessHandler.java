// Stand-in for the Firebase rollouts success listener (listeners.SuccessHandler): tells the subscriber the
// fetched rollouts state.
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import nativecrash.RolloutsSubscriber;

public final class SuccessHandler implements OnSuccessListener<Object> {
    public final Object relay;
    public final Task<Object> task;
    public final Object subscriber;
    public final int kind;

    public SuccessHandler(Object relay, Task<Object> task, Object subscriber, int kind) {
        this.relay = relay;
        this.task = task;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object state) {
        if (subscriber instanceof RolloutsSubscriber) {
            ((RolloutsSubscriber) subscriber).onRolloutsStateChanged(state);
        }
    }
}
