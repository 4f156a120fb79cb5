// Stand-in for com.smaato.sdk.rewarded.view.RewardedAdDelegate (Smaato SDK).
package com.smaato.sdk.rewarded.view;

public class RewardedAdDelegate {
    public android.widget.ProgressBar progressBar;
    public android.os.CountDownTimer progressBarTimer;
}
