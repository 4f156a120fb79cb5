package device;

/** A connection handler that can be reset to its start state. */
public class DeviceUtils {
    public int resets;

    public void reset() {
        resets++;
    }
}
