// Stand-in for the Mediation Test Suite's comparator of list rows: network rows (kind 3) that can be tested first,
// then by search key; other rows by search key.
package sorting;

import android.content.Context;

import app.ui2.BaseListItem;

import java.util.Comparator;

public final class ItemComparator implements Comparator<Object> {
    public final Context context;
    public final int kind;

    public ItemComparator(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 3) {
            int byTest = Boolean.compare(((BaseListItem) b).canTest(), ((BaseListItem) a).canTest());
            if (byTest != 0) {
                return byTest;
            }
        }
        return String.valueOf(((BaseListItem) a).getSearchKey())
                .compareToIgnoreCase(String.valueOf(((BaseListItem) b).getSearchKey()));
    }
}
