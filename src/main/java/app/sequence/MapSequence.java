/*
 * A mapped view of another sequence; iterator() returns a new MapIterator that applies transformer
 * as elements are read.
 */
package app.sequence;

import java.util.Iterator;

import app.callbacks2.Invoker1;

public final class MapSequence implements Sequence {
  public final Sequence sequence;
  public final Invoker1 transformer;

  public MapSequence(Sequence sequence, Invoker1 transformer) {
    this.sequence = sequence;
    this.transformer = transformer;
  }

  @Override
  public final Iterator iterator() {
    return new MapIterator(this);
  }
}
