/*
 * Yields the elements of source.sequence whose index lies in [drop, take). position counts the
 * elements taken from the underlying iterator, and both hasNext and next skip ahead to drop first,
 * so either can be called first. For drop 2 and take 5 over a to g, it skips a and b, returns c, d
 * and e, and stops when position reaches 5.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.IteratorMarker;

public final class SliceIterator implements Iterator, IteratorMarker {
  public int position;
  public final TextResolver source;
  public final Iterator iterator;

  public SliceIterator(TextResolver source) {
    this.source = source;
    this.iterator = source.sequence.iterator();
  }

  @Override
  public final boolean hasNext() {
    // skip the elements before the start of the slice
    while (position < source.drop && iterator.hasNext()) {
      iterator.next();
      position += 1;
    }
    // take is an end index, not a count, so if drop is at least take nothing is returned.
    return position < source.take && iterator.hasNext();
  }

  @Override
  public final Object next() {
    while (position < source.drop && iterator.hasNext()) {
      iterator.next();
      position += 1;
    }
    if (position >= source.take) {
      throw new NoSuchElementException();
    }
    position += 1;
    return iterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  /** The elements of a sequence from index drop up to index take. */
  public static final class TextResolver implements Sequence {
    public final Sequence sequence;
    public final int drop;
    public final int take;

    public TextResolver(Sequence sequence, int drop, int take) {
      this.sequence = sequence;
      this.drop = drop;
      this.take = take;
    }

    @Override
    public Iterator iterator() {
      return new SliceIterator(this);
    }
  }
}
