package future;

/** The type of a waiting thread of a FutureBase (the helpers are not used by the ad callbacks). */
public class WaiterNode {
}
