package app.captions;

import java.util.ArrayList;

/** The caption tasks waiting to run. */
public final class PendingMessageHolder {
    public final ArrayList pendingTasks = new ArrayList();
}
