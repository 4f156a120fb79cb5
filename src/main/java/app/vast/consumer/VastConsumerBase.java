/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.vast.consumer;

public abstract class VastConsumerBase {
}
