/*
 * When the observed lifecycle reaches destroy, stops the view model's viewability tracking, hands
 * the renderer held in its reference to onNotNull with an AppLog consumer, and finally stops the
 * ad's TTL timer.
 */
package app.nativead.lifecycle;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

import app.common.AppLog;

public final class NativeAdDestroyObserver implements Lifecycle.Observer {
    public final NativeAdViewModel viewModel;

    public NativeAdDestroyObserver(NativeAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDestroy(Lifecycle lifecycle) {
        NativeAdViewModel model = this.viewModel;
        model.nativeAdRepository.stopOMTracking(model.omViewabilityTracker);
        Objects.onNotNull(this.viewModel.nativeAdRendererRef.get(), new AppLog(this, 11));
        this.viewModel.stopTTLTimer();
    }
}
