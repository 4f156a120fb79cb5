package app.json.parser;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Parses JSON text into nanojson's tree: JsonObject, JsonArray, String, Number, Boolean or null. An object keeps
 * every member of a key that it repeats (see {@link Members}).
 */
public final class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public Object parse(String text) throws JsonParserException {
        return read(JsonReader.from(text));
    }

    private static Object read(JsonReader reader) throws JsonParserException {
        switch (reader.current()) {
            case OBJECT: {
                Members object = new Members();
                reader.object();
                while (reader.next()) {
                    String key = reader.key();
                    object.add(key, read(reader));
                }
                return object;
            }
            case ARRAY: {
                JsonArray array = new JsonArray();
                reader.array();
                while (reader.next()) {
                    array.add(read(reader));
                }
                return array;
            }
            case STRING:
                return reader.string();
            case NUMBER:
                return reader.number();
            case BOOLEAN:
                return reader.bool();
            default:
                reader.nul();
                return null;
        }
    }

    /**
     * A JSON object that keeps all the members of a repeated key, in document order. A plain read (get) sees the
     * first member of a key; a typed read (getObject, getArray, getString, getNumber, getBoolean) sees the first
     * member of the key that has that type; values() lists every member.
     */
    public static final class Members extends JsonObject {
        private final List<String> keys = new ArrayList<>();
        private final List<Object> members = new ArrayList<>();

        public void add(String key, Object value) {
            keys.add(key);
            members.add(value);
            if (!containsKey(key)) {
                put(key, value);
            }
        }

        private <T> T first(String key, Class<T> type, T fallback) {
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i).equals(key) && type.isInstance(members.get(i))) {
                    return type.cast(members.get(i));
                }
            }
            return fallback;
        }

        @Override
        public JsonObject getObject(String key, JsonObject fallback) {
            return first(key, JsonObject.class, fallback);
        }

        @Override
        public JsonArray getArray(String key, JsonArray fallback) {
            return first(key, JsonArray.class, fallback);
        }

        @Override
        public String getString(String key, String fallback) {
            return first(key, String.class, fallback);
        }

        @Override
        public Number getNumber(String key, Number fallback) {
            return first(key, Number.class, fallback);
        }

        @Override
        public int getInt(String key, int fallback) {
            Number number = getNumber(key, null);
            return number == null ? fallback : number.intValue();
        }

        @Override
        public long getLong(String key, long fallback) {
            Number number = getNumber(key, null);
            return number == null ? fallback : number.longValue();
        }

        @Override
        public boolean getBoolean(String key, Boolean fallback) {
            return first(key, Boolean.class, fallback);
        }

        @Override
        public Collection<Object> values() {
            return Collections.unmodifiableList(members);
        }
    }
}
