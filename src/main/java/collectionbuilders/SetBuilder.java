package collectionbuilders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** A set that is filled while it is mutable and then made read-only; its elements are the keys of its backing map. */
public final class SetBuilder extends AbstractSet<Object> {
    public static final SetBuilder EMPTY = new SetBuilder();

    static {
        EMPTY.backing.isReadOnly = true;
    }

    public final MapBuilder backing = new MapBuilder();

    @Override
    public boolean add(Object element) {
        backing.checkIsMutable();
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<Object> keys = backing.keySet().iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public Object next() {
                return keys.next();
            }

            @Override
            public void remove() {
                backing.checkIsMutable();
                keys.remove();
            }
        };
    }

    @Override
    public int size() {
        return backing.size();
    }

    /** The map behind a SetBuilder; once read-only, changing it throws. */
    public static final class MapBuilder extends LinkedHashMap<Object, Boolean> {
        public boolean isReadOnly;

        public void checkIsMutable() {
            if (isReadOnly) {
                throw new UnsupportedOperationException();
            }
        }
    }
}
