/*
 * Callback contract whose invoke takes one Object and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker1 extends Marker {

    Object invoke(Object p0);

}
