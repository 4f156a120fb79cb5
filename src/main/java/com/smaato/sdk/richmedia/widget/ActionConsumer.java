/*
 * Routes one accepted value to one of many fixed handlers, chosen by the integer given at
 * construction, so a single Consumer type can serve many call sites. The action code decides both
 * how the value is cast and which call receives it. Web-view callbacks get violation reports,
 * DiRegistry instances get video-module, macro and player-layer registrations, and ParseError
 * values go to parser handlers. Runnable values are run, and VastVideoPlayer.EventListener values
 * get player events. A value whose runtime type does not match its action's cast throws
 * ClassCastException.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ActionConsumer implements Consumer<Object> {

    /**
     * Fixed for the object's lifetime. Codes 0 through 28 each have a case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int action;

    public ActionConsumer(final int action) {
        this.action = action;
    }

    @Override
    public final void accept(final Object value) {
        // the action number selects what is done with the accepted value
        switch (action) {
            // Codes 0 to 2 report a JavaScript dialog violation with an empty detail string, using
            // the same labels ChromeClient sends for before-unload, alert and confirm dialogs.
            case 0: ((RichMediaWebView.Callback) value).onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", ""); break;
            case 1: ((RichMediaWebView.Callback) value).onAdViolation("JS_ALERT_DIALOG", ""); break;
            case 2: ((RichMediaWebView.Callback) value).onAdViolation("JS_CONFIRM_DIALOG", ""); break;
            // Codes 3 to 8 each hand the registry to one VideoModuleInterface registration step.
            // Nothing here chains them, so the order in which they are applied is up to the
            // callers.
            case 3: VideoModuleInterface.registerCoreDependencies((DiRegistry) value); break;
            case 4: VideoModuleInterface.registerParserDependencies((DiRegistry) value); break;
            case 5: VideoModuleInterface.registerTrackingDependencies((DiRegistry) value); break;
            case 6: VideoModuleInterface.registerPlayerDependencies((DiRegistry) value); break;
            case 7: VideoModuleInterface.registerResourceDependencies((DiRegistry) value); break;
            case 8: VideoModuleInterface.registerConfigDependencies((DiRegistry) value); break;
            case 9: AdParser.onParseError((ParseError) value); break;
            // this parse error is ignored
            case 10: break;
            case 11: CompanionParser.onParseError((ParseError) value); break;
            case 12: MediaFileParser.onParseError((ParseError) value); break;
            case 13: MediaFileParser.onAttributeParseError((ParseError) value); break;
            case 14: MediaFileParser.onValueParseError((ParseError) value); break;
            case 15: DiMacros.registerMacroProviders((DiRegistry) value); break;
            case 16: DiMacros.registerMacroReplacers((DiRegistry) value); break;
            // Codes 17 and 18 both simply run the Runnable on the calling thread.
            case 17: ((Runnable) value).run(); break;
            case 18: ((Runnable) value).run(); break;
            case 19: DiPlayerLayer.registerPlayerFactory((DiRegistry) value); break;
            case 20: DiPlayerLayer.registerPlayerPresenter((DiRegistry) value); break;
            case 21: DiPlayerLayer.registerPlayerView((DiRegistry) value); break;
            case 22: DiPlayerLayer.registerPlayerModel((DiRegistry) value); break;
            case 23: DiPlayerLayer.registerPlayerStateMachine((DiRegistry) value); break;
            case 24: DiPlayerLayer.registerPlayerTracking((DiRegistry) value); break;
            case 25: ((VastVideoPlayer.EventListener) value).onClose(); break;
            case 26: ((VastVideoPlayer.EventListener) value).onCompanionShown(); break;
            case 27: ((VastVideoPlayer.EventListener) value).onAdError(); break;
            case 28: ((VastVideoPlayer.EventListener) value).onAdClick(); break;
            // Unknown codes behave like 28 and report an ad click, so they too require an
            // EventListener value.
            default: ((VastVideoPlayer.EventListener) value).onAdClick();
        }
    }

}
