/*
 * Opens a video ad's click URL through LinkHandler.handleUrlOnBackGround and routes the outcome to
 * the success and failure callbacks the caller supplies. The constructor requires a link handler
 * and a logger, but it accepts null clicks, and then only an explicit URL can be used. The
 * clickHandled flag is shared across calls: handleClick reads it, sets it on the first call, and
 * turns every later call into a no-open path.
 */
package app.vast.player;

import android.text.TextUtils;

import app.ads.dispatch.MultiArgRunnable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickHandler {

    public final LinkHandler linkHandler;
    public final Logger logger;
    public final VideoClicks clicks;
    /**
     * Starts FALSE and the first handleClick sets it to TRUE. Nothing in this class resets it, so
     * every later call takes the else branch.
     */
    public final AtomicReference<Boolean> clickHandled = new AtomicReference<>(Boolean.FALSE);

    public ClickHandler(Logger logger, LinkHandler linkHandler, VideoClicks clicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.clicks = clicks;
    }

    // Falls back to the click-through URL when no URL is given; only the first click opens a link.
    public final void handleClick(String overrideUrl, Runnable onSuccess, Runnable onFailure) {
        String clickUrl = overrideUrl;
        // isEmpty treats both null and "" as empty, so either one falls back. The URL stays null
        // when clicks or its clickThrough beacon is absent.
        if (TextUtils.isEmpty(clickUrl)) {
            clickUrl = null;
            VideoClicks c = this.clicks;
            VastBeacon beacon = (c == null) ? null : c.clickThrough;
            if (beacon != null) clickUrl = beacon.uri;
        }

        AtomicReference<Boolean> handled = this.clickHandled;
        boolean wasHandled = handled.get();
        // The flag is set before the link is dispatched, so a second click that arrives while the
        // first is still loading already reads TRUE.
        if (!wasHandled) {
            handled.set(Boolean.TRUE);
            com.smaato.sdk.core.util.ua9c_2 onSuccessConsumer = new com.smaato.sdk.core.util.ua9c_2(11, this, onSuccess);
            MultiArgRunnable onFailureConsumer = new MultiArgRunnable(this, onFailure, clickUrl, 25);
            linkHandler.handleUrlOnBackGround(clickUrl, onSuccessConsumer, onFailureConsumer);
        } else {
            // Already handled: no link is opened. If onFailure is non-null, it is handed to the
            // consumer instead.
            com.smaato.sdk.richmedia.widget.ActionConsumer failureAction = new com.smaato.sdk.richmedia.widget.ActionConsumer(17);
            Objects.onNotNull(onFailure, failureAction);
        }
    }
}
