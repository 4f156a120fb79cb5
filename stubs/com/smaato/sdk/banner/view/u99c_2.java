// Stand-in for a Smaato SDK banner callback (com.smaato.sdk.banner.view.u99c_2), built as kind 8 with its owner:
// takes a pending task off the handler.
package com.smaato.sdk.banner.view;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;

public final class u99c_2 implements Consumer {
    public final Handler handler;

    public u99c_2(int kind, Object owner, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object task) {
        handler.removeCallbacks((Runnable) task);
    }
}
