// Stand-in for the Firebase sessions event encoder (sessions.SessionEvents): a session event as JSON text.
package sessions;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

public final class SessionEvents {
    public static final SessionEvents SESSION_EVENT_ENCODER = new SessionEvents();

    public String encode(MusicRadioHolder event) {
        JsonObject json = new JsonObject();
        json.put("session_id", event.sessionId);
        return JsonWriter.string(json);
    }
}
