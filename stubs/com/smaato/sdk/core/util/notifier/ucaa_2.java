// Stand-in for the Smaato SDK's change notifier (com.smaato.sdk.core.util.notifier.ucaa_2): holds the current value;
// newValue replaces it under the lock.
package com.smaato.sdk.core.util.notifier;

public class ucaa_2 {
    public final Object ಪ = new Object();
    private Object value;

    public ucaa_2(Object initialValue) {
        this.value = initialValue;
    }

    public Object getValue() {
        synchronized (ಪ) {
            return value;
        }
    }

    public void newValue(Object value) {
        synchronized (ಪ) {
            this.value = value;
        }
    }
}
