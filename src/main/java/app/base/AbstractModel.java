/*
 * Declares an empty abstract base type that has no fields or methods.
 */
package app.base;

public abstract class AbstractModel {
}
