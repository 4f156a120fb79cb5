// Stand-in for the Unity SCAR adapter's signals collector over a query-info pool (ads.query.AdUnitLoader).
package ads.query;

import kotlin.jvm.internal.u6bb_2;
import pool.Pool;

public final class AdUnitLoader extends u6bb_2 {
    public AdUnitLoader(Pool pool) {
    }
}
