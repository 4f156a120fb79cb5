package app.dispatch;

/** What a load of a media source carries: its kind, track, format and the span of media time. */
public final class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    public final Object format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTimeMs;
    public final long endTimeMs;

    public MediaLoadInfo(int dataType, int trackType, Object format, int selectionReason, Object selectionData,
                         long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
