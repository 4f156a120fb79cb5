package app.json.parser;

import com.grack.nanojson.JsonParserException;

/**
 * Parses JSON text into nanojson's tree: JsonObject, JsonArray, String, Number, Boolean or null.
 */
public final class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public Object parse(String text) throws JsonParserException {
        return com.grack.nanojson.JsonParser.any().from(text);
    }
}
