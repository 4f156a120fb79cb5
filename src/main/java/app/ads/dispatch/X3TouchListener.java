/*
 * Touch listener that forwards each event, with its view, to one of four static x3 handlers chosen
 * by type.
 */
package app.ads.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.x3;

public final class X3TouchListener implements View.OnTouchListener {

    public final int type;
    public final x3 target;

    public X3TouchListener(x3 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        final int type = this.type;
        final x3 target = this.target;

        // 0 maps to a, 1 to c, 2 to b and any other value to d; the handler's boolean becomes
        // onTouch's result, which tells Android whether the event was consumed.
        switch (type) {
            case 0:
                return x3.a(target, v, event);
            case 1:
                return x3.c(target, v, event);
            case 2:
                return x3.b(target, v, event);
            default:
                return x3.d(target, v, event);
        }
    }
}
