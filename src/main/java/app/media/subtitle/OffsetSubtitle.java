/*
 * Shifts another CueEventSource in time by offsetUs. Queries subtract the offset before delegating
 * and returned event times add it back, so the wrapped source keeps working in its own time base.
 * setSource must run before any query, since every query requires a non-null source, and release
 * clears it again.
 */
package app.media.subtitle;

import java.util.List;
import java.util.Objects;

import media.codec.BaseRenderer;

public abstract class OffsetSubtitle extends BaseRenderer
        implements CueEventSource {

    public long offsetUs;
    public CueEventSource source;

    @Override
    public final List getCues(long timeUs) {
        CueEventSource source = this.source;
        Objects.requireNonNull(source);
        // With offsetUs 1,000,000, a query for 3,000,000 asks the source for 2,000,000.
        return source.getCues(timeUs - offsetUs);
    }

    @Override
    public final long getEventTime(int index) {
        CueEventSource source = this.source;
        Objects.requireNonNull(source);
        return source.getEventTime(index) + offsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        CueEventSource source = this.source;
        Objects.requireNonNull(source);
        return source.getEventTimeCount();
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        CueEventSource source = this.source;
        Objects.requireNonNull(source);
        return source.getNextEventTimeIndex(timeUs - offsetUs);
    }

    @Override
    public final void release() {
        super.release();
        // After release every query throws NullPointerException until setSource is called again.
        source = null;
    }

    public final void setSource(long positionUs, CueEventSource source, long offsetUs) {
        this.positionUs = positionUs;
        this.source = source;
        // Long.MAX_VALUE means no explicit offset, so positionUs is used instead and source time
        // zero lines up with the given position.
        this.offsetUs = offsetUs != Long.MAX_VALUE ? offsetUs : positionUs;
    }
}
