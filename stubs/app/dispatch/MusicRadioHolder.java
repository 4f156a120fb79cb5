// Stand-in for an SDK request's holder (DispatchTask kind 0).
package app.dispatch;

public class MusicRadioHolder {
}
