/*
 * Reads string fields of a nanojson catalogue object by fixed key names, through one helper, read,
 * which turns both a null object and an absent key into "". Many readers are synonyms for a single
 * key: readId and readKey read "id", readTitle and readName read "title", and the three byline
 * readers read "subtitle". Each caller uses the name that fits the field it fills.
 */
package app.parse;

import com.grack.nanojson.JsonObject;

/**
 * Reads the fields of a catalogue reply: of an item (song, video, artist, album, playlist), of a
 * section (its title, footer, more-link) and of a page header. Missing fields read as "".
 */
public final class RendererParser {
    /**
     * These strings must match the key names in the catalogue's replies; changing one changes
     * every reader that uses it.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NOTE = "note";
    public static final String KEY_LINK = "link";
    public static final String KEY_FOOTER = "footer";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_TOKEN = "token";
    /**
     * The second token has its own key, separate from the first token's key.
     */
    public static final String KEY_SECOND_TOKEN = "token2";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_INFO = "info";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_DATE = "date";

    private RendererParser() {
    }

    /**
     * getString with a default of "" covers an absent key, and the null check covers an absent
     * object, so read(null, "id") and read of an empty object both give "". Callers therefore need
     * no null checks.
     */
    public static String read(JsonObject object, String key) {
        return object == null ? "" : object.getString(key, "");
    }

    public static String readId(JsonObject o) { return read(o, KEY_ID); }
    public static String readKey(JsonObject o) { return read(o, KEY_ID); }
    public static String readTitle(JsonObject o) { return read(o, KEY_TITLE); }
    public static String readName(JsonObject o) { return read(o, KEY_TITLE); }
    public static String readSubtitle(JsonObject o) { return read(o, KEY_SUBTITLE); }
    public static String readByline(JsonObject o) { return read(o, KEY_SUBTITLE); }
    public static String readAltByline(JsonObject o) { return read(o, KEY_SUBTITLE); }
    /** The item's image address: a catalogue item keeps its cover in Content.artist, which the lists load as its image. */
    public static String readArtist(JsonObject o) { return read(o, KEY_IMAGE); }
    /**
     * Reads the same key as readArtist, so both return the same address.
     */
    public static String readImage(JsonObject o) { return read(o, KEY_IMAGE); }
    public static String readType(JsonObject o) { return read(o, KEY_TYPE); }
    public static String readKind(JsonObject o) { return read(o, KEY_TYPE); }
    public static String readNote(JsonObject o) { return read(o, KEY_NOTE); }
    public static String readDetail(JsonObject o) { return read(o, KEY_NOTE); }
    public static String readLink(JsonObject o) { return read(o, KEY_LINK); }
    public static String readFooter(JsonObject o) { return read(o, KEY_FOOTER); }
    public static String readDescription(JsonObject o) { return read(o, KEY_DESCRIPTION); }
    public static String readToken(JsonObject o) { return read(o, KEY_TOKEN); }
    public static String readSecondaryToken(JsonObject o) { return read(o, KEY_SECOND_TOKEN); }
    public static String readExtra(JsonObject o) { return read(o, KEY_EXTRA); }
    public static String readInfo(JsonObject o) { return read(o, KEY_INFO); }
    /**
     * Duration and date come back as the raw strings from the reply; nothing here parses them.
     */
    public static String readDuration(JsonObject o) { return read(o, KEY_DURATION); }
    public static String readDate(JsonObject o) { return read(o, KEY_DATE); }
}
