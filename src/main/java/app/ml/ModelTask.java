/*
 * Wraps the Facebook SDK's model tasks, so that ModelRunner can pass the SDK's own task on.
 */
package app.ml;

import com.facebook.appevents.ml.ModelManager;

/**
 * The Facebook SDK's on-device model tasks.
 */
public enum ModelTask {
    MTML_APP_EVENT_PREDICTION(ModelManager.Task.MTML_APP_EVENT_PREDICTION);

    public final ModelManager.Task task;

    ModelTask(ModelManager.Task task) {
        this.task = task;
    }
}
