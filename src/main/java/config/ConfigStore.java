package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The remote-config values the app reads: the activated values, and for a key without one, its
 * default; a key with neither reads "" (0, false).
 */
public class ConfigStore {
    public final Map<String, String> defaults = new HashMap<>();
    public volatile Map<String, String> activated = Collections.emptyMap();

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}
