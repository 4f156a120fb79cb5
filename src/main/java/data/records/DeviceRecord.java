/*
 * Mutable holder with public fields and no behavior; its Long fields may be null, while code
 * defaults to 0.
 */
package data.records;

public final class DeviceRecord
{
    public String url;

    public String message;

    public Long   startTime;

    public Long   endTime;

    public String title;

    public String category;

    public int    code;

    public Long   sizeBytes;

    public String label;

    public Long   byteCount;

    public String name;
}
