// Stand-in for Google DataTransport's Transport (crash report delivery): keeps the events it is given and
// reports each one scheduled.
package app.adapter;

import java.util.ArrayList;
import java.util.List;

import app.delivery.SendCallback;
import app.transport.EventRequest;

public final class MusicSearchAdapter {
    public final List<EventRequest> sent = new ArrayList<>();

    public void send(EventRequest request, SendCallback callback) {
        sent.add(request);
        callback.onSchedule(null);
    }
}
