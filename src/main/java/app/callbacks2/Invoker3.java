/*
 * Callback contract whose invoke takes three Objects and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker3 extends Marker {

    Object invoke(Object p0, Object p1, Object p2);

}
