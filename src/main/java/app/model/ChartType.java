package app.model;

/**
 * How a home-feed section is laid out or what state it is in (Movie.status). Stored by ordinal in
 * parcels. INITIAL is the chart entry placed on top, PINNED the country's top songs below it; DIRECT_ITEMS and
 * ARRAY_ITEMS are the row and grid layouts that the feed parser gives its sections.
 */
public enum ChartType {
    ROW,
    GRID,
    PAIR_GRID,
    WIDE_GRID,
    REFRESHABLE,
    TOP,
    ERROR,
    PINNED;

    public static final ChartType INITIAL = TOP;
    public static final ChartType DIRECT_ITEMS = ROW;
    public static final ChartType ARRAY_ITEMS = GRID;
}
