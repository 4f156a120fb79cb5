package app.ml;

import com.facebook.appevents.ml.ModelManager;

/**
 * Runs the Facebook SDK's on-device model of a task; null while the model is not there.
 */
public final class ModelRunner {
    private ModelRunner() {
    }

    public static String[] predict(ModelTask task, float[][] denses, String[] texts) {
        return ModelManager.predict(task.task, denses, texts);
    }
}
