// Stand-in for a collections library immutable list (obfuscated ue21_2): the items it was built with.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ue21_2<E> extends AbstractList<E> {
    private final List<E> items;

    public ue21_2(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
