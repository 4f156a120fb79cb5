/*
 * Holds a key with a time-to-live in milliseconds, plus an optional score that starts as null.
 */
package data.records;

public final class KeyValueRecord
{
    public long   ttlMs;

    public String key;

    public Long   score = null;

    public KeyValueRecord()
    {
    }

    public KeyValueRecord(long ttlMs, String key)
    {
        this.key   = key;
        this.ttlMs = ttlMs;
    }
}
