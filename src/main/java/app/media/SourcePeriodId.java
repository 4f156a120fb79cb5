package app.media;

/** Names one period of a child media source. */
public final class SourcePeriodId {
    public final Object periodUid;

    public SourcePeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
