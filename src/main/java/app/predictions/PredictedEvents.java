package app.predictions;

import java.util.ArrayList;
import java.util.List;

/**
 * The events that the Facebook SDK's click prediction found, in order (event name and the clicked text).
 */
public final class PredictedEvents {
    public static final List<String[]> processed = new ArrayList<>();

    private PredictedEvents() {
    }

    public static void process(String event, String buttonText, float[] dense) {
        processed.add(new String[]{event, buttonText});
    }
}
