package app.remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

/** A remote-config snapshot: its values, when it was fetched, and its rollouts. */
public final class ConfigInfo {
    public final JSONObject values;
    public final long timestamp;
    public final JSONArray rollouts;

    public ConfigInfo(JSONObject values, long timestamp, JSONArray rollouts) {
        this.values = values;
        this.timestamp = timestamp;
        this.rollouts = rollouts;
    }
}
