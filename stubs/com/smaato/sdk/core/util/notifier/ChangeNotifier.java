// Stand-in for the Smaato SDK's change notifier (com.smaato.sdk.core.util.notifier.ChangeNotifier): holds the current value;
// newValue replaces it under the lock.
package com.smaato.sdk.core.util.notifier;

public class ChangeNotifier {
    public final Object lock = new Object();
    private Object value;

    public ChangeNotifier(Object initialValue) {
        this.value = initialValue;
    }

    public Object getValue() {
        synchronized (lock) {
            return value;
        }
    }

    public void newValue(Object value) {
        synchronized (lock) {
            this.value = value;
        }
    }
}
