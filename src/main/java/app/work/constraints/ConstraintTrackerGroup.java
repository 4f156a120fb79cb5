/*
 * Combines seven constraint controllers and answers whether a work spec may run. updateConstraints
 * detaches every controller and gives each the new work collection. It then reattaches this group
 * as each controller's callback and replays its current value. isWorkAllowed and clearWorkTracking
 * read or reset the same controllers. All three hold one lock, so a query never sees a
 * half-replaced set.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.Collection;

import api.ApiMarker;
import controllers.AdLoadListener;
import controllers.AdLoader;
import controllers.AdUnitLoader;
import controllers.AppLog;
import controllers.ListMode;
import tracking.ConstraintTracker;

public final class ConstraintTrackerGroup implements AdUnitLoader {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final Object lock;
    /**
     * Order matters for which controller is named in the debug log when several constrain the same
     * work.
     */
    public final AppLog[] controllers;
    public final ConstraintsListener listener;

    public ConstraintTrackerGroup(Context context,
        ApiMarker taskExecutor,
        ConstraintsListener constraintsListener) {
        Context appContext = context.getApplicationContext();
        this.listener = constraintsListener;
        this.controllers = new AppLog[] {
            new ListMode(appContext, taskExecutor, 0),
            new ListMode(appContext, taskExecutor, 1),
            new ListMode(appContext, taskExecutor, 4),
            new ListMode(appContext, taskExecutor, 2),
            new ListMode(appContext, taskExecutor, 3),
            new AdLoader(appContext, taskExecutor),
            new AdLoadListener(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public final void updateConstraints(Collection work) {
        synchronized (this.lock) {
            int i;

            // Controllers that have a callback are detached and notified with a null callback
            // before their work sets change.
            for (i = 0; i < this.controllers.length; ++i) {
                if (this.controllers[i].callback != null) {
                    this.controllers[i].callback = null;
                    this.controllers[i].notifyCallback(null, this.controllers[i].currentValue);
                }
            }

            for (i = 0; i < this.controllers.length; ++i) {
                this.controllers[i].replace(work);
            }

            // Reattaching after every replace means each controller reports its current value
            // against the new work set.
            for (i = 0; i < this.controllers.length; ++i) {
                if (this.controllers[i].callback != this) {
                    this.controllers[i].callback = this;
                    this.controllers[i].notifyCallback(this, this.controllers[i].currentValue);
                }
            }

        }
    }

    /**
     * Returns false at the first controller that has a value, judges that value constraining and
     * tracks this work spec id. Returns true if none does, including when no controller has a
     * value yet.
     */
    public final boolean isWorkAllowed(String workSpecId) {
        synchronized (this.lock) {
            AppLog[] arr = this.controllers;

            for (AppLog controller : arr) {
                boolean isConstrained =
                    controller.currentValue != null &&
                        controller.isConstrained(controller.currentValue) &&
                        controller.workSpecIds.contains(workSpecId);

                if (isConstrained) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s",
                        workSpecId,
                        controller.getClass().getSimpleName()));
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Only controllers tracking some work are cleared and removed from their tracker's listeners,
     * so idle controllers are left untouched.
     */
    public final void clearWorkTracking() {
        synchronized (this.lock) {
            AppLog[] arr$ = this.controllers;
            int len$ = arr$.length;

            for (int i$ = 0; i$ < len$; ++i$) {
                AppLog controller = arr$[i$];
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    ConstraintTracker tracker = controller.tracker;
                    tracker.removeListener(controller);
                }
            }

        }
    }
}
