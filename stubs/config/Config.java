// Stand-in for an SDK's build config: its name.
package config;

public final class Config {
    public static final String NAME = "config";

    private Config() {
    }
}
