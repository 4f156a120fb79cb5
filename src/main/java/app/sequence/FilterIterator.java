/*
 * Yields only the elements of the owner's source sequence whose predicate result equals
 * owner.sendWhen, looking one match ahead. calcNext advances until a match and stores it in
 * nextItem with state 1, or sets state 0 at the end. hasNext and next search only while state is
 * -1, and next resets it, so repeated hasNext calls consume nothing.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.IteratorMarker;

public final class FilterIterator implements Iterator, IteratorMarker {
  public final FilterSequence owner;
  public final Iterator iterator;
  // -1: not computed yet, 0: no more items, 1: nextItem holds the next match
  public int state = -1;
  public Object nextItem;

  public FilterIterator(FilterSequence owner) {
    this.owner = owner;
    this.iterator = owner.sequence.iterator();
  }

  @Override
  public final boolean hasNext() {
    if (state == -1) {
      calcNext();
    }
    return state == 1;
  }

  @Override
  public final Object next() {
    if (state == -1) {
      calcNext();
    }
    if (state == 0) {
      throw new NoSuchElementException();
    }
    Object result = nextItem;
    nextItem = null;
    state = -1;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public final void calcNext() {
    while (iterator.hasNext()) {
      Object e = iterator.next();
      // The result is unboxed, so the predicate must return a non-null Boolean.
      if (((Boolean) owner.predicate.invoke(e)) == owner.sendWhen) {
        nextItem = e;
        state = 1;
        return;
      }
    }
    state = 0;
  }
}
