/*
 * Plain data holder pairing a name with a count; it has no behavior.
 */
package app.model;

public final class Badge {
    public int count;
    public String name;
}
