// Stand-in for the Crashlytics native (NDK) component (nativecrash.NativeComponent).
package nativecrash;

public interface NativeComponent {
}
