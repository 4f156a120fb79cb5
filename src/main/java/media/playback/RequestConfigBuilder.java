package media.playback;

/** The fields of a request configuration, set one by one before it is built. */
public final class RequestConfigBuilder {
    public Object appId;
    public Object placementId;
    public Object headers;
    public Object payload;
    public Object bidMarkup;
    public boolean addMarkup;
}
