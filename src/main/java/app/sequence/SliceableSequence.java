/*
 * Adds drop and take to Sequence, each producing a derived Sequence.
 */
package app.sequence;

public interface SliceableSequence extends Sequence {
  Sequence drop(int n);

  Sequence take(int n);
}
