/*
 * Declares a checked exception with nothing beyond what Exception provides.
 */
package app.vast.consumer;

public final class VastParseException extends Exception {}
