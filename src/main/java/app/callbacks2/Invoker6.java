/*
 * Callback contract whose invoke takes six Objects and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker6 extends Marker {

    Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);

}
