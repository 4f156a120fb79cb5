/*
 * Packs a numbered action and two untyped payload values into one immutable Runnable, so that one
 * class can stand for many deferred actions. run picks the action by kind. Kinds 0 to 28 each cast
 * target and argument and pass them to one static method on an SDK class. Every other kind treats
 * target as a NetworkCall and argument as a Callback. It runs the call on the thread that invokes
 * run, hands the response to onResponse, closes it, and turns an Exception thrown along that path
 * into an onFailure call that carries an IOException.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ironsource.en;
import com.ironsource.gn;
import com.ironsource.hh;
import com.ironsource.jn;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.on$c;
import com.ironsource.ph;
import com.ironsource.pn;
import com.ironsource.rh;
import com.ironsource.sdk.controller.v;
import com.ironsource.sp;
import com.ironsource.th;
import com.ironsource.tq;
import com.ironsource.uf;
import com.ironsource.uh;
import com.ironsource.vh;
import com.ironsource.x5;
import com.ironsource.xf;
import com.ironsource.xk;
import com.ironsource.xl;
import com.ironsource.xp;
import com.ironsource.y4;
import com.ironsource.yp;
import com.ironsource.zh;
import com.ironsource.zl;
import com.kwai.network.a.fn;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.fi.Consumer;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;

import java.io.IOException;
import java.util.List;

import network.NetworkCall;

/**
 * Single runnable used as a dispatch envelope. The {@code kind} field selects the delegate's behavior, and {@code
 * target}/{@code argument} present the payload.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 28 have their own case, and all other values,
     * including negative ones, take the network path.
     */
    public final int kind;
    /**
     * First payload value, whose required runtime type depends on kind; a wrong type shows up only
     * as a ClassCastException from the cast in run.
     */
    public final Object target;
    /**
     * Second payload value, cast in run to the parameter type of the chosen call, such as
     * IronSourceError, String or Callback.
     */
    public final Object argument;

    /** Generic constructor used by most kinds. */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Kind 8: dispatches a {@code th} callback failure. */
    public DispatchRunnable(IronSourceError error, th callback) {
        // The kind is fixed at 8 and the parameters are stored swapped, with the callback in
        // target and the error in argument; case 8 swaps them back because th.ੲ takes the error
        // first.
        this.kind = 8;
        this.target = callback;
        this.argument = error;
    }

    @Override
    public void run() {
        // Each listed case returns right after its one call, so control reaches
        // dispatchNetworkCall only through default. One class can serve several kinds, as ph does
        // for kinds 2 and 3, with a different method and argument type for each.
        switch (kind) {
            case 0 -> {
                LevelPlayNativeAd.ಪ((LevelPlayNativeAd) target, (IronSourceError) argument);
                return;
            }
            case 1 -> {
                on$c.জ((Context) target, (en) argument);
                return;
            }
            case 2 -> {
                ph.ሲ((ph) target, (LevelPlayAdError) argument);
                return;
            }
            case 3 -> {
                ph.Ꮻ((ph) target, (rh) argument);
                return;
            }
            case 4 -> {
                pn.భ((jn) target, (IronSourceError) argument);
                return;
            }
            case 5 -> {
                v.Ꮻ((v) target, (String) argument);
                return;
            }
            case 6 -> {
                sp.ಪ((sp) target, (String) argument);
                return;
            }
            case 7 -> {
                th.భ((th) target, (uh) argument);
                return;
            }
            case 8 -> {
                th.ੲ((IronSourceError) argument, (th) target);
                return;
            }
            case 9 -> {
                vh.জ((LevelPlayInitListener) target, (hh) argument);
                return;
            }
            case 10 -> {
                x5.a.ಪ((View) target, (x5) argument);
                return;
            }
            case 11 -> {
                xf.জ((InitListener) target, (gn) argument);
                return;
            }
            case 12 -> {
                xl.ဪ((xl) target, (IronSourceError) argument);
                return;
            }
            case 13 -> {
                xp.ಪ((xp) target, (xk[]) argument);
                return;
            }
            case 14 -> {
                y4.ჟ((y4) target, (tq) argument);
                return;
            }
            case 15 -> {
                yp.ဪ((yp) target, (xk[]) argument);
                return;
            }
            case 16 -> {
                zh.ಪ((zh) target, (String) argument);
                return;
            }
            case 17 -> {
                zl.জ((zl) target, (IronSourceError) argument);
                return;
            }
            case 18 -> {
                zl.ಪ((zl) target, (uf) argument);
                return;
            }
            case 19 -> {
                com.kwai.network.a.fl.భ((com.kwai.network.a.fl) target, (Runnable) argument);
                return;
            }
            case 20 -> {
                com.kwai.network.a.fl.ဪ((com.kwai.network.a.fl) target, (Bitmap) argument);
                return;
            }
            case 21 -> {
                com.kwai.network.a.gn.ಪ((com.kwai.network.a.gn) target, (fn.a) argument);
                return;
            }
            case 22 -> {
                BannerViewModel.ჟ((Consumer) target, (BannerView) argument);
                return;
            }
            case 23 -> {
                AppBackgroundAwareHandler.ಪ((AppBackgroundAwareHandler) target, (Runnable) argument);
                return;
            }
            case 24 -> {
                IntentLauncher.ಪ((IntentLauncher) target, (Intent) argument);
                return;
            }
            case 25 -> {
                LinkHandler.ဪ((LinkHandler) target, (List) argument);
                return;
            }
            case 26 -> {
                SmaatoSdkRepository.ဃ((SmaatoSdkRepository) target,
                        (Consumer) argument);
                return;
            }
            case 27 -> {
                SmaatoSdkRepository.ռ((Consumer) target, (Throwable) argument);
                return;
            }
            case 28 -> {
                SmaatoSdkRepository.ณ((SmaatoSdkRepository) target, (List) argument);
                return;
            }
            default -> {
                dispatchNetworkCall();
            }
        }
    }

    /**
     * Handles every kind that has no case of its own, so target must be a NetworkCall and argument
     * a Callback, or the casts throw before the call is made.
     */
    private void dispatchNetworkCall() {
        NetworkCall call = (NetworkCall) target;
        @SuppressWarnings({"unchecked", "rawtypes"})
        Callback callback = (Callback) argument;

        try {
            // If call() throws, no Response exists, so nothing is closed and control goes straight
            // to the outer catch.
            Response response = call.call();
            try {
                callback.onResponse(call, response);
            } catch (Throwable callbackError) {
                // When onResponse throws, the response is closed before the error leaves. A
                // failure to close is attached as suppressed, so the callback's error stays the
                // primary one.
                try {
                    response.close();
                } catch (Throwable closeError) {
                    callbackError.addSuppressed(closeError);
                }
                // If the rethrown error is an Exception, the outer catch takes it and onFailure
                // also runs; an Error escapes run.
                throw callbackError;
            }
            // The response is closed only after onResponse returns normally, so it stays open for
            // the whole callback.
            response.close();
        } catch (Exception error) {
            // Walk the cause chain to find an IOException.
            IOException ioException = null;
            // The first IOException found wins, searching from the outermost exception inward. For
            // a RuntimeException whose cause is a SocketTimeoutException, the
            // SocketTimeoutException is passed on; an IOException thrown directly is used as is.
            Throwable current = error;
            while (current != null) {
                if (current instanceof IOException io) {
                    ioException = io;
                    break;
                }
                current = current.getCause();
            }
            // When no IOException appears in the chain, a new one wrapping a Throwable with the
            // message "Unknown Error" is passed instead, so onFailure always gets a non-null
            // IOException and the original exception is dropped.
            if (ioException == null) {
                ioException = new IOException(new Throwable("Unknown Error"));
            }
            callback.onFailure(call, ioException);
        }
    }
}
