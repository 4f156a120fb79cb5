// Stand-in for com.smaato.sdk.richmedia.mraid.presenter.MraidPresenter (Smaato SDK).
package com.smaato.sdk.richmedia.mraid.presenter;

public interface MraidPresenter {
    void handleClose();
    void handleMraidUrl(java.lang.String p0, boolean p1);
    void onHtmlLoaded();
    void onFailedToExpand();
    void onWasExpanded();
    void onFailedToResize(java.lang.String p0);
    void onWasResized();
}
