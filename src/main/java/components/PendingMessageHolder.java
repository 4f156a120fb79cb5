package components;

/** The one shared instance that holders.PendingMessageHolderInstance hands out. */
public final class PendingMessageHolder {
}
