/*
 * Callback contract whose invoke takes two Objects and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker2 extends Marker {

    Object invoke(Object p0, Object p1);

}
