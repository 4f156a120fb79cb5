/*
 * Empty abstract base type that declares no fields or methods of its own.
 */
package app.ads.params;

public abstract class AbstractAdParams {
}
