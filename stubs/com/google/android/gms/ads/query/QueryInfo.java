// Stand-in for the Google Mobile Ads SDK's QueryInfo: the signal string of a bidding query.
package com.google.android.gms.ads.query;

public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
