// Stand-in for the media player library's FlagSet of events.
package util;

import java.util.HashSet;
import java.util.Set;

public class EventFlags {
    public final Set<Integer> flags = new HashSet<>();
}
