/*
 * A shared singleton sequence: drop and take ignore n and return INSTANCE, and iteration uses the
 * iterator held in MusicSearchAdapter.emptyIterator.
 */
package app.sequence;

import java.util.Iterator;

import app.collections2.MusicSearchAdapter;

public final class EmptySequence implements Sequence, SliceableSequence {
  public static final EmptySequence INSTANCE = new EmptySequence();

  @Override
  public final Iterator iterator() {
    return MusicSearchAdapter.emptyIterator;
  }

  @Override
  public final Sequence drop(int n) {
    return INSTANCE;
  }

  @Override
  public final Sequence take(int n) {
    return INSTANCE;
  }
}
