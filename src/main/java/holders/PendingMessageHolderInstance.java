/*
 * Holds one shared PendingMessageHolder, created once when this class is initialized.
 */
package holders;

import components.PendingMessageHolder;

public abstract class PendingMessageHolderInstance {
    public static final PendingMessageHolder provider = new PendingMessageHolder();
}
