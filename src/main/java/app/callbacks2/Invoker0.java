/*
 * Callback contract whose invoke takes no arguments and returns an Object.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker0 extends Marker {

    Object invoke();

}
