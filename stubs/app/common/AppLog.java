// Stand-in for a Smaato native ad callback lambda (owner, kind): kind 11 takes the renderer that a destroyed native
// ad view model still holds.
package app.common;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AppLog implements Consumer<Object> {
    public AppLog(Object owner, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
