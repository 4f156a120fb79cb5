package device;

/** A connection handler; reset() keeps no state. */
public class DeviceUtils {
    public void reset() {
    }
}
