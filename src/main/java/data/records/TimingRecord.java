/*
 * Plain holder of a nullable timestamp, a tag, an elapsed time in milliseconds and an attempt
 * count.
 */
package data.records;

public final class TimingRecord
{
    public Long timestamp;

    public String tag;

    public long   elapsedMs;

    public int    attempt;
}
