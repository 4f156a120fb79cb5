// Stand-in for an SDK request's device state (DispatchTask kind 0).
package app.dispatch;

public class DeviceUtils {
}
