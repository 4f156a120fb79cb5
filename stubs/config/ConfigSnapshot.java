// Stand-in for the activated Firebase remote-config values (config.ConfigSnapshot).
package config;

public final class ConfigSnapshot {
}
