package app.notifier.value;

import com.smaato.sdk.core.util.notifier.ucaa_2;

// Passes a value on only when it differs from the current one.
public final class DistinctNotifier extends ucaa_2 {

    protected DistinctNotifier() {
        super(null);
    }

    @Override
    public void newValue(Object value) {
        if (!value.equals(super.getValue())) {
            super.newValue(value);
        }
    }
}
