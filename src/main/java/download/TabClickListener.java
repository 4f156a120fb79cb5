/*
 * Switches the full home between its three tab fragments. A click shows one fragment and hides the
 * other two in a single committed transaction, then marks only the clicked view as selected among
 * the three tab views of the activity's binding.
 */
package download;

import android.view.View;

import androidx.fragment.app.Fragment;

import huam.hero.offline.roplix.ui.UserActivity;

/**
 * A tab of the full home: shows its fragment, hides the other two and marks the tab selected.
 */
public final class TabClickListener implements View.OnClickListener {
    public final UserActivity activity;
    public final Fragment shown;
    public final Fragment hidden;
    public final Fragment hidden2;

    public TabClickListener(UserActivity activity, Fragment shown, Fragment hidden, Fragment hidden2) {
        this.activity = activity;
        this.shown = shown;
        this.hidden = hidden;
        this.hidden2 = hidden2;
    }

    @Override
    public void onClick(View v) {
        activity.getSupportFragmentManager().beginTransaction()
                .show(shown)
                .hide(hidden)
                .hide(hidden2)
                .commit();
        // Selection is by identity with v, so a click coming from a view that is not one of these
        // three deselects all of them.
        View[] tabs = {(View) activity.binding.భ, (View) activity.binding.જ, (View) activity.binding.ੲ};
        for (View tab : tabs) {
            tab.setSelected(tab == v);
        }
    }
}
