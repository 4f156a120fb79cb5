/*
 * When executed, the task registers itself and then joins the pendingTasks list of the
 * PendingMessageHolder reached through its owner.
 */
package app.captions;

import com.ironsource.u13eb_2;

import tasks.TaskBase;

public final class PendingCaptionTask extends TaskBase {
    public final u13eb_2 owner;

    public PendingCaptionTask(u13eb_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        PendingMessageHolder message2 = (PendingMessageHolder) this.owner.ภ;
        // Throws NullPointerException for a missing holder before register() runs.
        message2.getClass();
        register();
        message2.pendingTasks.add(this);
    }
}
