// Stand-in for the Mediation Test Suite's BatchAdRequestCallbacks: told when one config of a batch
// was tested, and when the batch is done.
package com.google.android.ads.mediationtestsuite;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public interface BatchAdRequestCallbacks {
    void ߝ(NetworkConfig config);

    void ჟ();
}
