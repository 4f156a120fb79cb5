// Stand-in for a collections library unmodifiable iterator (obfuscated uf67_2).
package com.google.common.collect;

import java.util.Iterator;

public abstract class uf67_2<E> implements Iterator<E> {
}
