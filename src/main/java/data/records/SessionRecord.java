/*
 * Mutable holder with public fields and no behavior; extra starts non-null, but the other strings
 * and the Long fields start as null.
 */
package data.records;

public final class SessionRecord
{
    public String extra = "";

    public Long   expiresAtMs;

    public String appVersion;

    public int    priority;

    public long   offsetMs;

    public Long   createdAt;

    public String locale;

    public Long   updatedAt;

    public String deviceId;

    public String userAgent;

    public String sessionId;

    public String platform;

    public int    sequence;

    public Long   totalBytes;
}
