package util;

import android.view.View;
import android.view.ViewGroup;

import app.text.StringDecoder;

/** Finds a view by id among the children of a root view (as view binding does). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The children with the given ids, in that order; a missing one throws, naming its id. */
    public static View[] requireChildren(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findViewByIdDeep(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
