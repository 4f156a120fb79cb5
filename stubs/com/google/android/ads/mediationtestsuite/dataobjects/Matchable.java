// Stand-in for the Mediation Test Suite's Matchable: an item that a search query matches or not. The test suite's
// items answer it under either name; each name asks the other unless an item overrides it.
package com.google.android.ads.mediationtestsuite.dataobjects;

public interface Matchable {
    default boolean ಪ(CharSequence query) {
        return matchesSearch(query);
    }

    default boolean matchesSearch(CharSequence query) {
        return ಪ(query);
    }
}
