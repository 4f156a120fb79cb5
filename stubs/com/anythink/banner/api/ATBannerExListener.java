// Stand-in for the TopOn (AnyThink) SDK's ATBannerExListener: the banner listener with the deeplink
// and download-confirm events.
package com.anythink.banner.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;

public interface ATBannerExListener extends ATBannerListener {
    void onDeeplinkCallback(boolean isRefresh, ATAdInfo info, boolean success);

    void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo);
}
