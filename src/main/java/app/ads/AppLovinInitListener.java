/*
 * Handles completion of the AppLovin SDK's initialization by uploading an error-tagged log line
 * that includes the configuration's country code.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.core.Logger2;
import app.text.StringDecoder;

public final class AppLovinInitListener
implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // A null country code would be appended as the text null by string concatenation.
        Logger2.uploadError(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appLovinSdkConfiguration.getCountryCode());
    }
}
