// Stand-in for the media player library's Bundleable.Creator: builds a value from its Bundle.
package media;

import android.os.Bundle;

public interface BundleCreator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
}
