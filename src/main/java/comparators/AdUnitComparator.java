package comparators;

import java.util.Comparator;

import app.ads3.AdUnitInfo;

/** Orders the ad units of a waterfall by their slot index, lowest first. */
public final class AdUnitComparator implements Comparator<AdUnitInfo> {
    public final Object config;
    public final int kind;

    public AdUnitComparator(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public int compare(AdUnitInfo a, AdUnitInfo b) {
        return Integer.compare(a.slotIndex, b.slotIndex);
    }
}
