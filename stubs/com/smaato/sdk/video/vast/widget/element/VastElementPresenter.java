// Stand-in for com.smaato.sdk.video.vast.widget.element.VastElementPresenter (Smaato SDK).
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    public void onConfigurationChanged() {
    }
    public void onContentLoaded() {
    }
    public void detachView() {
    }
    public void onContentStartedToLoad() {
    }
    public static class Listener {
        public void onVastElementRendered() {
        }
        public void onRenderProcessGone() {
        }
    }
}
