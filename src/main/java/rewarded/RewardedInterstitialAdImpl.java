/*
 * Presents a RewardedAdViewModel as a RewardedInterstitialAd: identifiers and availability are
 * read straight from the view model, and the show request is moved onto the UI thread.
 */
package rewarded;

import com.smaato.sdk.core.mvvm.view.u13eb_2;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

public final class RewardedInterstitialAdImpl extends RewardedInterstitialAd {

    public final RewardedAdViewModel viewModel;

    public RewardedInterstitialAdImpl(RewardedAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final String getAdSpaceId() {
        String adSpaceId = viewModel.getAdSpaceId();
        // A null ad space id from the view model becomes an empty string, so this method never
        // returns null; getSessionId below does the same.
        if (adSpaceId == null) {
            adSpaceId = "";
        }
        return adSpaceId;
    }

    @Override
    public final String getSessionId() {
        String sessionId = viewModel.getSessionId();
        if (sessionId == null) {
            sessionId = "";
        }
        return sessionId;
    }

    @Override
    public final String getCreativeId() {
        // Unlike the two ids above, the creative id is not replaced when the view model returns
        // null.
        return viewModel.getCreativeId();
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return viewModel.isAvailableForPresentation();
    }

    @Override
    public final void showAdInternal() {
        // Runs the show work through Threads.runOnUi instead of on the calling thread; the task is
        // built from this ad and code 11.
        Threads.runOnUi(new u13eb_2(this, 11));
    }
}
