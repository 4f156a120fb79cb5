// Stand-in for a collections library iterator helper (obfuscated u11c1_2): the empty iterator ภ.
package com.google.common.collect;

import java.util.NoSuchElementException;

public final class u11c1_2 {
    public static final uf67_2<Object> ภ = new uf67_2<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };

    private u11c1_2() {
    }
}
