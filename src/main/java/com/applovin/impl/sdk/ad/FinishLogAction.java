package com.applovin.impl.sdk.ad;

import app.core.Logger2;

import io.reactivex.rxjava3.functions.Action;

/** The action that a background chain runs once it has finished; kind tells the chains apart in the log. */
public final class FinishLogAction implements Action {
    public final int kind;

    public FinishLogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Logger2.debug(Logger2.defaultTag, String.valueOf(kind));
    }
}
