// Stand-in for a collections library immutable list (obfuscated u108e_2) and its empty instance ო.
package com.google.common.collect;

import java.util.Collections;

public class u108e_2<E> extends ue21_2<E> {
    public static final ue21_2<Object> ო = new u108e_2<>();

    public u108e_2() {
        super(Collections.emptyList());
    }
}
