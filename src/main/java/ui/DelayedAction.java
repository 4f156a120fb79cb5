package ui;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.CallbackDispatcher;
import app.install.TaskHandler;
import app.music.ui.HomeFragment;
import app.permissions.PermissionChecker;

/**
 * Runs after the user came back from the app's system settings (kind 1): once the media permission is
 * granted, the cut-down home hides its permission notice and shows its tabs.
 */
public final class DelayedAction implements Runnable {
    public final CallbackDispatcher owner;
    public final int kind;

    public DelayedAction(CallbackDispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeFragment fragment = (HomeFragment) owner.target;
        if (fragment.getContext() == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(fragment.getContext(), HomeFragment.MEDIA_PERMISSION) == 0) {
            ((LinearLayout) ((TaskHandler) fragment.binding.Ꭾ).root).setVisibility(View.GONE);
            fragment.setupTabs();
        }
    }
}
