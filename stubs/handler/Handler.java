// Stand-in for the Unity SCAR adapter's signals collector over query-info metadata (handler.Handler).
package handler;

import decoder.Decoder;
import kotlin.jvm.internal.u6bb_2;

public final class Handler extends u6bb_2 {
    public Handler(Decoder metadata) {
    }
}
