package app.privacy;

/**
 * A screen that can open the privacy settings of the ad networks.
 */
public interface PrivacyHost {
    Callback getPrivacyCallback();

    interface Callback {
        void showPrivacyActivity();
    }
}
