// Stand-in for the Mediation Test Suite's ConfigurationItemDetailActivity: the selected items of its
// list, its toolbar views and its list adapter.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class ConfigurationItemDetailActivity extends Activity {
    public final Set<Object> म = new HashSet<>();
    public View ო;
    public View ม;
    public RecyclerView.Adapter<?> ܡ;

    /** Shows the toolbar that fits the selection: the selection bar when items are selected. */
    public static void ሲ(View toolbar, View selectionBar) {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
        if (selectionBar != null) {
            selectionBar.setVisibility(View.GONE);
        }
    }
}
