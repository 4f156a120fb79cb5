/*
 * Yields the owner's transformer applied to each element of the source iterator; hasNext just asks
 * the source.
 */
package app.sequence;

import java.util.Iterator;

import app.markers.IteratorMarker;

public final class MapIterator implements Iterator, IteratorMarker {
  public final MapSequence owner;
  public final Iterator iterator;

  public MapIterator(MapSequence owner) {
    this.owner = owner;
    this.iterator = owner.sequence.iterator();
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final Object next() {
    // Nothing is cached: each next consumes one source element and runs the transformer on it.
    return owner.transformer.invoke(iterator.next());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
