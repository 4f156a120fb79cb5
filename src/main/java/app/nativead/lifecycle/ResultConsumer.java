/*
 * Routes a value from the Consumer interface to one of two static NativeAdViewModel handlers: type
 * 0 treats it as an AdResponse and any other type as a Throwable.
 */
package app.nativead.lifecycle;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class ResultConsumer implements Consumer {
    public final int type;
    public final NativeAdViewModel viewModel;

    public ResultConsumer(NativeAdViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The type fixed at construction must match what the producer delivers, because the cast
        // happens only here and a mismatch throws ClassCastException.
        int i = this.type;
        NativeAdViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                NativeAdViewModel.ሲ(viewModel, (AdResponse) obj);
                return;
            default:
                NativeAdViewModel.ੲ(viewModel, (Throwable) obj);
                return;
        }
    }
}
