package model;

/** What a home section shows. */
public enum SectionType {
    SONGS,
    GUESS,
    TOP
}
