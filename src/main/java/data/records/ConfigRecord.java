/*
 * Mutable holder with public fields and no behavior; its Long fields may be null, while retries
 * defaults to 0.
 */
package data.records;

public final class ConfigRecord
{
    public String url;

    public String message;

    public Long   startTime;

    public Long   endTime;

    public String title;

    public String category;

    public Long   sizeBytes;

    public int    retries;

    public String label;

    public String name;
}
