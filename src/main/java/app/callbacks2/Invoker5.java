/*
 * Callback contract whose invoke takes five Objects and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker5 extends Marker {

    Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4);

}
