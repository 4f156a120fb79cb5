// Stand-in for com.smaato.sdk.video.utils.RepeatableAction (Smaato SDK).
package com.smaato.sdk.video.utils;

public class RepeatableAction {
    public static interface Listener {
        void doAction();
    }
}
