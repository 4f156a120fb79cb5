package config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The remote-config values the app reads: the activated values, and for a key without one, its
 * default; a key with neither reads "" (0, false). A number that can't be read from the activated value is
 * read from the default.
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
        return number(key, Long::parseLong, 0L);
    }

    public double getDouble(String key) {
        return number(key, Double::parseDouble, 0.0);
    }

    // The activated value as a number; where it can't be converted, the default; where neither can, zero.
    private <T> T number(String key, Function<String, T> parse, T zero) {
        for (String value : Arrays.asList(activated.get(key), defaults.get(key))) {
            if (value != null) {
                try {
                    return parse.apply(value.trim());
                } catch (NumberFormatException e) {
                    // the next one
                }
            }
        }
        return zero;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}
