package app.clicks;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

/**
 * The Facebook SDK's history of predicted events, by view path.
 */
public final class PredictionHistory {
    private PredictionHistory() {
    }

    public static void addPrediction(String pathId, String predictedEvent) {
        PredictionHistoryManager.addPrediction(pathId, predictedEvent);
    }
}
