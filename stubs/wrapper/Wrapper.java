// Stand-in for the Unity SCAR adapter's signals collector over the second metadata (wrapper.Wrapper).
package wrapper;

import kotlin.jvm.internal.u6bb_2;
import reader.Reader;

public final class Wrapper extends u6bb_2 {
    public Wrapper(Reader metadata) {
    }
}
