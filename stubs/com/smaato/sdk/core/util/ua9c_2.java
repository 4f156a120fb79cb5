// Stand-in for a Smaato SDK lambda (kind, owner, value), run as a Runnable or handed a value as a Consumer:
// kind 11 is the success callback of a click's URL (owner: the click handler, not kept): it runs the value, the
// caller's success action.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public class ua9c_2 implements Runnable, Consumer<Object> {
    public final int kind;
    public final Object value;

    public ua9c_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 11 && value != null) {
            ((Runnable) value).run();
        }
    }

    @Override
    public void accept(Object result) {
        run();
    }
}
