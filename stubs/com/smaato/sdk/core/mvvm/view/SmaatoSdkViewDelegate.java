// Stand-in for com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate (Smaato SDK).
package com.smaato.sdk.core.mvvm.view;

public class SmaatoSdkViewDelegate {
    public static interface VideoActivityLifecycleListener {
        void onActivityPause();
        void onActivityResume();
    }
}
