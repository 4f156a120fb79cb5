/*
 * Creates one static SDK implementation instance when the class initializes and shares it through
 * sdk.
 */
package app.sdk;

import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

public abstract class SdkHolder {

    public static final KwaiAdSDKImpl sdk = new KwaiAdSDKImpl();

}
