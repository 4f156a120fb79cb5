package app.model;

/**
 * Where a song comes from: LOCAL songs are MediaStore files (their id is the MediaStore id),
 * STANDARD ones come from the catalogue; HD and SQ tag video search results. Stored by ordinal in
 * parcels. SourceType names the same values.
 */
public enum Quality {
    NONE,
    STANDARD,
    LOCAL,
    HD,
    SQ;

    public static final Quality DEFAULT = STANDARD;
}
