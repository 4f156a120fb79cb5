package app.model;

/**
 * One page of catalogue results, a Summary: the items (entries), the token of the next page (code), and the page's
 * title and result count.
 */
public class SearchResult extends Summary {
    public String resultCount;
}
