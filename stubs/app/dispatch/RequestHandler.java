// Stand-in for an SDK request's handler (DispatchTask kind 0): handles the payload with its holder and device state.
package app.dispatch;

public interface RequestHandler {
    void handle(Object payload, MusicRadioHolder holder, DeviceUtils device);
}
