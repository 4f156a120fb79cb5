// Stand-in for the remote-config service and the analytics backend, answered by the catalogue stand-in:
// GET /config answers config(), the remote-config values that are set here (none by default, so the app
// keeps its defaults); POST /events hands each posted event record to event(), which keeps it.
package standin;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigBackend {
    /** The remote-config values: key to value. */
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    /** The event records that were posted, in order. */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private ConfigBackend() {
    }

    /** The body of GET /config: the values as a JSON object. */
    public static String config() {
        return JsonWriter.string(new JsonObject(values));
    }

    /** Takes the body of POST /events. */
    public static void event(String body) {
        events.add(body);
    }
}
