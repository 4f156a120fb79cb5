package app.clicks;

import com.facebook.appevents.suggestedevents.FeatureExtractor;

import org.json.JSONObject;

/**
 * The features of a clicked view that the Facebook SDK's event prediction reads.
 */
public final class ClickFeatures {
    private ClickFeatures() {
    }

    public static float[] denseFeatures(String appName, JSONObject viewTree) {
        return FeatureExtractor.getDenseFeatures(viewTree, appName);
    }

    public static String textFeature(String buttonText, String activityName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText, activityName, appName);
    }
}
