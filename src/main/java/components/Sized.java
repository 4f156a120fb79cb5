package components;

/** The one shared instance that holders.SizedInstance hands out. */
public final class Sized {
}
