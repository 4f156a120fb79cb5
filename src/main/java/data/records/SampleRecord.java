/*
 * Mutable holder with public fields and no behavior; its Long fields may be null, while retryCount
 * and durationMs default to 0.
 */
package data.records;

public final class SampleRecord
{
    public String key;

    public String value;

    public Long   firstSeenTime;

    public Long   lastSeenTime;

    public String source;

    public int    retryCount;

    public long   durationMs;

    public Long   expiresAt;

    public String token;

    public String region;

    public String model;
}
