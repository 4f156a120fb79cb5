/*
 * Supplies the fixed values and builders for catalogue requests: it maps a catalogue kind string
 * to an ItemType, builds a key-to-list lookup table, builds request headers and assembles two
 * nested JSON payloads through TaskHandler scopes. The static initializer fills defaultKey and
 * values once, at class load, before any builder can read them. Each builder call creates a new
 * map or TaskHandler. The headers and both payloads re-read the DataRepository singleton on every
 * call, and the prefs payload also reads AppPrefs, so their output follows the current locale,
 * country and stored token.
 */
package app.callback;

import android.util.ArrayMap;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import app.core.AppPrefs;
import app.db.binding.DataRepository;
import app.install.TaskHandler;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import app.model.ItemType;
import app.text.TextResolver;

public abstract class SettingsDefaults {

    /**
     * Set once in the static block; buildJsonPayload writes it as an attribute value inside its
     * first nested scope.
     */
    public static final String defaultKey;

    /**
     * Three decoded strings; buildLookupTable reads indices 1 and 2, and buildPrefsPayload reads
     * index 2.
     */
    public static final String[] values;

    /** The catalogue's request path, taken under HttpClient's base address. */
    public static final String[] ENDPOINTS = {"/catalogue"};

    static {
        TextResolver.decode(new byte[]{}, new byte[]{});
        defaultKey = TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        TextResolver.decode(new byte[]{}, new byte[]{});
        // The array length is fixed at three here, so any new index read elsewhere must stay below
        // 3.
        values = new String[]{TextResolver.decode(new byte[]{}, new byte[]{}),
                TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{})};
        new SecureRandom();
    }

    /**
     * Exact enum-name matches win first, so a string equal to a constant name never reaches the
     * alias checks below. A null argument passes the loop, because name().equals(null) is false,
     * then throws NullPointerException at the first alias comparison.
     */
    public static ItemType resolveType(String userAgentString) {
        // the catalogue names a kind by its ItemType constant
        for (ItemType type : ItemType.values()) {
            if (type.name().equals(userAgentString)) {
                return type;
            }
        }
        // Each later check compares against several decoded aliases and returns at the first hit,
        // so the order of the groups decides the result if two groups share a string.
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))
                || userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.TRACK;
        }
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))
                || userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))
                || userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.ARTIST;
        }
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.ALBUM;
        }
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.STAFF_PICK;
        }
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.PLAYLIST;
        }
        if (userAgentString.equals(TextResolver.decode(new byte[]{}, new byte[]{}))) {
            return ItemType.UNKNOWN;
        }
        // Any string that matches neither a constant name nor an alias falls back to UNKNOWN
        // instead of failing.
        return ItemType.UNKNOWN;
    }

    /**
     * Each entry maps a key to a one-element Collections.singletonList, which is immutable, so
     * callers cannot add sub-types to a list. If two decoded keys were equal, the later put would
     * replace the earlier entry.
     */
    public static ArrayMap<String, List<String>> buildLookupTable() {
        ArrayMap<String, List<String>> subItemTypes = new ArrayMap<>();
        subItemTypes.put(TextResolver.decode(new byte[]{}, new byte[]{}), Collections.singletonList(values[1]));
        subItemTypes.put(TextResolver.decode(new byte[]{}, new byte[]{}), Collections.singletonList(values[2]));
        subItemTypes.put(TextResolver.decode(new byte[]{}, new byte[]{}),
                Collections.singletonList(TextResolver.decode(new byte[]{}, new byte[]{})));
        subItemTypes.put(TextResolver.decode(new byte[]{}, new byte[]{}),
                Collections.singletonList(TextResolver.decode(new byte[]{}, new byte[]{})));
        subItemTypes.put(TextResolver.decode(new byte[]{}, new byte[]{}),
                Collections.singletonList(TextResolver.decode(new byte[]{}, new byte[]{})));
        return subItemTypes;
    }

    /** Headers of every catalogue request. */
    public static Map<String, String> buildHeaders() {
        // A fresh mutable HashMap on each call, so a caller can add its own headers without
        // affecting others.
        Map<String, String> headers = new HashMap<>();
        // Uses the first element of the locale pair as the language value.
        headers.put("Accept-Language", DataRepository.getInstance().getLocaleInfo().first);
        return headers;
    }

    /**
     * putAttribute takes the value first and the key second. Every pushScope is matched by a
     * popScope, so the scope stack is back at the root JsonObject when param is returned.
     */
    public static TaskHandler buildJsonPayload() {
        final TaskHandler param = new TaskHandler(new JsonObject());
        param.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
        {
            param.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(DataRepository.getInstance().getLocaleInfo().first, TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(DataRepository.getInstance().getCountry2(), TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(defaultKey, TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            param.popScope();
        }
        {
            param.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
            // The array is stored under this key in the current scope and then pushed directly
            // onto the primary stack. The popScope that follows removes it again, leaving no array
            // elements added here, so the payload carries an empty array.
            String arrayKey = TextResolver.decode(new byte[]{}, new byte[]{});
            JsonArray array = new JsonArray();
            param.putAttribute(array, arrayKey);
            // Make the new array the current scope
            ((Stack) param.primary).push(array);
            param.popScope();
            // Written into the scope opened before the array, because the array was already
            // popped.
            param.putAttribute(Boolean.TRUE, TextResolver.decode(new byte[]{}, new byte[]{}));
            param.popScope();
        }
        {
            param.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
            param.putAttribute(Boolean.FALSE, TextResolver.decode(new byte[]{}, new byte[]{}));
            param.popScope();
        }
        // Closes the outermost scope opened before the three blocks.
        param.popScope();
        return param;
    }

    /**
     * Same scope pattern as buildJsonPayload, with one nested block under a single outer scope.
     */
    public static TaskHandler buildPrefsPayload() {
        TaskHandler root = new TaskHandler(new JsonObject());
        root.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
        {
            root.pushScope(TextResolver.decode(new byte[]{}, new byte[]{}));
            // Falls back to a decoded default when no value is stored under tokenKey, so the
            // attribute is always written.
            root.putAttribute(AppPrefs.prefs().getString(AppPrefs.tokenKey, TextResolver.decode(new byte[]{}, new byte[]{})), TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(DataRepository.getInstance().getLocaleInfo().first, TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(DataRepository.getInstance().getCountry2(), TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(values[2], TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            root.putAttribute(TextResolver.decode(new byte[]{}, new byte[]{}), TextResolver.decode(new byte[]{}, new byte[]{}));
            root.popScope();
        }
        // Balances the outer pushScope so the returned handler sits at its root object.
        root.popScope();
        return root;
    }
}
