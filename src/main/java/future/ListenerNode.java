package future;

/** The type of a listener entry of a FutureBase (the helpers are not used by the ad callbacks). */
public class ListenerNode {
}
