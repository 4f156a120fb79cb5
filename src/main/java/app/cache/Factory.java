/*
 * Empty abstract base type that declares no members.
 */
package app.cache;

public abstract class Factory {
}
