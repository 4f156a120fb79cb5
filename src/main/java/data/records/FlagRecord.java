/*
 * Plain holder of a named flag, its enabled state and a description.
 */
package data.records;

public final class FlagRecord
{
    public String name;

    public boolean enabled;

    public String description;
}
