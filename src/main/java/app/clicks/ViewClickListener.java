package app.clicks;

/**
 * The click listener of a view whose clicks the Facebook SDK's event prediction reads: the screen it is on.
 */
public final class ViewClickListener {
    public final String screenName;

    public ViewClickListener(String screenName) {
        this.screenName = screenName;
    }
}
