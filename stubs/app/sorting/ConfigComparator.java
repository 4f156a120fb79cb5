// Stand-in for the Mediation Test Suite's comparator of mapped ad unit rows: by search key (kind 3 and others).
package app.sorting;

import android.content.Context;

import app.ui2.BaseListItem;

import java.util.Comparator;

public final class ConfigComparator implements Comparator<Object> {
    public final Context context;
    public final int kind;

    public ConfigComparator(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(((BaseListItem) a).getSearchKey())
                .compareToIgnoreCase(String.valueOf(((BaseListItem) b).getSearchKey()));
    }
}
