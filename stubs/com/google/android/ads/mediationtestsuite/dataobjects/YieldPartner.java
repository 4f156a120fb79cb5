// Stand-in for the Mediation Test Suite's yield (open bidding) partner: a configuration item under a name.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class YieldPartner extends ConfigurationItem {
    public final String name;

    public YieldPartner(String name) {
        this.name = name;
    }

    public String જ() {
        return name;
    }

    public boolean ಪ(CharSequence query) {
        return name.contains(query);
    }
}
