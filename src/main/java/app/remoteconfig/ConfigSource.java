package app.remoteconfig;

/** Where a remote-config snapshot is kept (the fetched, the active or the default values). */
public final class ConfigSource {
    private ConfigInfo config;

    public synchronized ConfigInfo getConfig() {
        return config;
    }

    public synchronized void setConfig(ConfigInfo config) {
        this.config = config;
    }
}
