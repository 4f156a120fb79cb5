/*
 * Mutable holder of string and Long fields with no behavior, so any field may be null.
 */
package data.records;

public final class MetricsRecord
{
    public String category;

    public Long   sizeBytes;

    public String label;

    public String message;

    public String title;

    public String url;

    public Long   startTime;

    public Long   endTime;

    public String name;

    public String host;
}
