/*
 * A minimal sequence contract: implementations only have to supply an Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
  Iterator iterator();
}
