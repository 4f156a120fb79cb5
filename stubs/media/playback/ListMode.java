// Stand-in for the Mediation Test Suite's event logger and batch runner: it keeps the events it is
// given and the batch requests it is asked to start.
package media.playback;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ListMode {
    public static final List<Object> loggedEvents = new ArrayList<>();
    public static final List<Object> startedRequests = new ArrayList<>();

    private ListMode() {
    }

    public static void log(Object event, Context context) {
        loggedEvents.add(event);
    }

    public static void start(Object request, Activity activity) {
        startedRequests.add(request);
    }
}
