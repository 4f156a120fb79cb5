/*
 * Empty interface that extends Marker and declares no methods itself.
 */
package app.callbacks2;

import core.common.Marker;

public interface Invoker11 extends Marker {
}
