/*
 * A filtered view of another sequence; each iterator() call builds a fresh FilterIterator over it.
 */
package app.sequence;

import java.util.Iterator;

import app.callbacks2.Invoker1;

public final class FilterSequence implements Sequence {
  public final Sequence sequence;
  public final boolean sendWhen;
  public final Invoker1 predicate;

  public FilterSequence(Sequence sequence, Invoker1 predicate) {
    this.sequence = sequence;
    // Fixed to true, so the elements the predicate maps to TRUE are kept.
    this.sendWhen = true;
    this.predicate = predicate;
  }

  @Override
  public final Iterator iterator() {
    return new FilterIterator(this);
  }
}
