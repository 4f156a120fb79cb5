// Stand-in for the Firebase remote-config rollouts source (config.ConfigSource): fetch gives the rollouts state.
package config;

import com.google.android.gms.tasks.Task;

public interface ConfigSource {
    Task<Object> fetch();
}
