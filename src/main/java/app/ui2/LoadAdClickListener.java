/*
 * Handles the ad row's action button in two modes that share the holder's model, button and load
 * listener.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.uband.mp3.and.R;

import media.playback.ListMode;
import analytics.AnalyticsEvent;

public final class LoadAdClickListener implements View.OnClickListener {
  public final Activity activity;
  // 0 starts loading an ad, any other value resets the button to load again.
  public final int action;
  public final AdViewHolder holder;

  public LoadAdClickListener(AdViewHolder adViewHolder, Activity activity2, int i) {
    this.action = i;
    this.holder = adViewHolder;
    this.activity = activity2;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    Activity activity = this.activity;
    AdViewHolder adViewHolder = this.holder;
    switch (i) {
      // Shows loading, builds the loader from the config, passing the holder, and stores it in the
      // holder before calling জ with the activity.
      case 0:
        adViewHolder.setLoading(true);
        adViewHolder.model =
            adViewHolder.networkConfig.ੲ().જ().createAdLoader(adViewHolder.networkConfig, adViewHolder);
        adViewHolder.model.জ(activity);
        break;
      // Needs a model from an earlier load: it logs an analytics event and calls ဪ on that model.
      // It then puts the button back to its load label and the holder's load listener.
      default:
        ListMode.log(new AnalyticsEvent(adViewHolder.networkConfig, 7), view.getContext());
        adViewHolder.model.ဪ(activity);
        Button button = adViewHolder.actionButton;
        button.setText(R.string.gmts_button_load_ad);
        button.setOnClickListener(adViewHolder.loadListener);
        break;
    }
  }
}
