// Stand-in for Crashlytics' remote-config rollouts subscriber (nativecrash.RolloutsSubscriber).
package nativecrash;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(Object state);
}
