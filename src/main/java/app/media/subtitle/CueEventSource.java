/*
 * Describes timed cues: event times read by index, a lookup of the next event index for a time,
 * and the cues active at a time in microseconds.
 */
package app.media.subtitle;

import java.util.List;

public interface CueEventSource {

    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
