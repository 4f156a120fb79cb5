/*
 * Holds one shared Sized instance, created once when this class is initialized.
 */
package holders;

import components.Sized;

public abstract class SizedInstance {
    public static final Sized provider = new Sized();
}
