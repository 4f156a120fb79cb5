/*
 * Replaces WebView JavaScript dialog and console handling for a RichMediaWebView. Alert, confirm,
 * prompt and before-unload dialogs are never shown: each is confirmed at once and reported through
 * the web view's callback. Console output reaches the default handling only when the web view's
 * logging is enabled.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.ViewActionConsumer;

public final class ChromeClient extends WebChromeClient {

    public final RichMediaWebView webView;

    public ChromeClient(@NonNull final RichMediaWebView webView) {
        this.webView = webView;
    }

    @NonNull
    @Override
    public final Bitmap getDefaultVideoPoster() {
        final Bitmap bmp = super.getDefaultVideoPoster();
        // The platform may return null here, but this override is marked NonNull, so a blank 64 by
        // 64 ARGB_8888 bitmap is substituted.
        return bmp == null ? Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888) : bmp;
    }

    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        // Returning true marks the message as handled, so with logging off it is swallowed; with
        // logging on, the default handling decides.
        return !webView.htmlUtils.isLoggingEnabled() || super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onJsPrompt(final WebView view, final String url, final String message,
                                    final String defaultValue, final JsPromptResult result) {
        Objects.onNotNull(webView.callback, new ViewActionConsumer(29));
        // Confirming the result and returning true tells WebView the dialog was handled, so the
        // page resumes without any UI. Each dialog hook below follows the same pattern.
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsConfirm(final WebView view, final String url, final String message,
                                     final JsResult result) {
        Objects.onNotNull(webView.callback,
                callback -> callback.onAdViolation("JS_CONFIRM_DIALOG", ""));
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        Objects.onNotNull(webView.callback,
                callback -> callback.onAdViolation("JS_ALERT_DIALOG", ""));
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsBeforeUnload(final WebView view, final String url, final String message,
                                          final JsResult result) {
        Objects.onNotNull(webView.callback,
                callback -> callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", ""));
        result.confirm();
        return true;
    }
}
