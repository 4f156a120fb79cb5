// Stand-in for an ad SDK's click-handling context: the context and settings a click opens with.
package app.ads.choices;

import android.content.Context;

public class ClickContext {
    public final Context context;
    public final ClickConfig config;

    public ClickContext(Context context, ClickConfig config) {
        this.context = context;
        this.config = config;
    }
}
