package app.notifier.value;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;

// Passes a value on only when it differs from the current one.
public final class DistinctNotifier extends ChangeNotifier {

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
