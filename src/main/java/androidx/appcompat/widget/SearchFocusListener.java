package androidx.appcompat.widget;

import android.view.View;

import ads.tracking.AdKeyConstants;
import app.search.SearchFragment;
import huam.hero.offline.roplix.ui.UserActivity;

/**
 * Focus on a search box: on the online home (kind 1) it opens the search screen; on the search screen
 * (kind 2) focus on a box with words shows the suggestions again.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public SearchFocusListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (kind == 1) {
            view.clearFocus();
            UserActivity activity = (UserActivity) ((androidx.fragment.app.Fragment) owner).getActivity();
            activity.replaceFragment(new SearchFragment(), AdKeyConstants.KEY_05);
        } else {
            SearchFragment fragment = (SearchFragment) owner;
            if (fragment.tabMode == 2 && ((AppCompatEditText) view).getText().length() > 0) {
                fragment.loadSuggestions();
            }
        }
    }
}
