package app.model;

import java.util.List;

/**
 * One page of catalogue results: the items, the token of the next page (code), and the page's
 * title and result count.
 */
public class SearchResult {
    public String title;
    public String resultCount;
    public String code;
    public List<Content> entries;
}
