// Stand-in for com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl (Smaato SDK).
package com.smaato.sdk.richmedia.mraid.presenter;

public class MraidPresenterImpl {
    public static void ಪ(com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl p0, android.view.View p1, android.content.Context p2) {
    }
}
