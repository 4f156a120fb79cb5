package containers;

import androidx.collection.SimpleArrayMap;

/** Values by key, kept compactly. */
public final class ValueMap extends SimpleArrayMap<Object, Object> {
}
