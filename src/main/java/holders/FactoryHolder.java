/*
 * Holds one shared AdLoader instance, built once when this class is initialized.
 */
package holders;

import components.AdLoader;

public abstract class FactoryHolder {
    public static final AdLoader provider = new AdLoader();
}
