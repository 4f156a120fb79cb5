package app.model;

/**
 * The kind of a catalogue item or section. Stored by ordinal in parcels, and switched on by ordinal
 * (1 song, 3 video, 5 playlist, 6 artist, 9 album), so the constants keep these positions. The
 * static fields below are the other names that callers use for the same kinds.
 */
public enum ItemType {
    NONE,
    SONG,
    SECTION,
    VIDEO,
    TYPE_4,
    PLAYLIST,
    ARTIST,
    TYPE_7,
    TYPE_8,
    ALBUM,
    TYPE_10,
    TYPE_11,
    TYPE_12,
    TYPE_13,
    TYPE_14;

    public static final ItemType TYPE_NONE = NONE;
    public static final ItemType UNKNOWN = NONE;
    public static final ItemType TRACK = SONG;
    public static final ItemType AUDIO = SONG;
    public static final ItemType MUSIC = SONG;
    public static final ItemType PLAYABLE = SONG;
    public static final ItemType PREVIEW_LIST = SONG;
    public static final ItemType TYPE_1 = SONG;
    public static final ItemType TYPE_2 = SECTION;
    public static final ItemType STAFF_PICK = VIDEO;
    public static final ItemType MEDIA = VIDEO;
    public static final ItemType GRID = VIDEO;
    public static final ItemType CARD = VIDEO;
    public static final ItemType LIST = VIDEO;
    public static final ItemType DESCRIPTION = VIDEO;
    public static final ItemType TYPE_3 = VIDEO;
    public static final ItemType HEADER = PLAYLIST;
    public static final ItemType TYPE_5 = PLAYLIST;
    public static final ItemType TYPE_6 = ARTIST;
    public static final ItemType LINK = ALBUM;
}
