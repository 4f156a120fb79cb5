// Stand-in for the media player library's bundle list helpers.
package bundling;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import media.BundleCreator;
import media.Bundleable;

public final class BundleLists {
    private BundleLists() {
    }

    public static <T extends Bundleable> ImmutableList<T> fromBundleList(BundleCreator<T> creator, List<Bundle> bundles) {
        List<T> items = new ArrayList<>();
        for (Bundle bundle : bundles) {
            items.add(creator.fromBundle(bundle));
        }
        return ImmutableList.copyOf(items);
    }

    public static List<Integer> asIntList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
