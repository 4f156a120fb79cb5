/*
 * Replaces remote ad loading with a method that does nothing: neither the success nor the error
 * callback is invoked, so a caller waiting on either never gets a result.
 */
package app.mvvm.remote;

import com.smaato.sdk.core.mvvm.model.csm.CsmParameters;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.util.fi.Consumer;

public final class NoOpCsmRemoteSource extends CsmRemoteSource {
    @Override
    public final void loadAd(String adSpaceId,
                       SomaAdRequest somaAdRequest,
                       Consumer successCallback,
                       Consumer errorCallback,
                       CsmParameters csmParameters) {
    }
}
