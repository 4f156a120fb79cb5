package app.music.ui;

/** What a verify-screen list shows; ContentAdapter picks the cell by ordinal (LIST: album cells, GRID: artist cells). */
public enum ItemKind {
    MUSIC,
    LIST,
    GRID
}
