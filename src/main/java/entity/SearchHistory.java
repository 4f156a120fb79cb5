package entity;

/** One saved search: its row id, the words searched and when. */
public final class SearchHistory {
    public Long id;
    public String title;
    public long searchFrom;
}
