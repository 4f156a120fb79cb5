/*
 * Callback for DetailFragment's lists. A loaded-items event shows the empty view or starts the ad
 * adapter's ad load. Clicking a row queues that track to play next and records it with the library
 * manager. The click then logs an analytics event with the track id, switches to the home screen,
 * and requests an ad whose result goes to an AdViewBinder built with this callback and code 25.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;

import app.text.StringDecoder;

import app.ads3.AdManager;
import app.ads.AdViewBinder;
import app.callback.AdCloseCallback;
import app.callback.ItemListener;
import app.emptyview.EmptyViewBinding;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.musicmenu.PlaybackManager;
import app.music.util.AnalyticsUtils;

public final class DetailFavoriteCallback implements AdCloseCallback, ItemListener {
  public final DetailFragment fragment;

  public DetailFavoriteCallback(DetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemsLoaded(ArrayList arg) {
    ArrayList<?> items = (ArrayList<?>) arg;
    // Same rule as the other detail callbacks: an empty list shows the empty view, and a non-empty
    // or null one triggers ad loading when an ad adapter exists.
    if ((items != null) && (items.size()) == 0) {
      ((LinearLayout) ((EmptyViewBinding) fragment.binding.ۦ).emptyView)
          .setVisibility(View.VISIBLE);
    } else if ((fragment.dividerDecoration) != null) {
      (fragment.dividerDecoration)
          .loadAds();
    }
  }

  @Override
  public final void onItemClick(int pos) {
    // Guards against a missing item list or position -1 before any row item is read.
    if (((fragment.rowAdapter.items) != null) && (pos != -1)) {
      (PlaybackManager.getInstance())
          .insertNext(((Content) fragment.rowAdapter.getItem(pos)));
      (MusicLibraryManager.getInstance())
          .recordFailure((Content) (fragment.rowAdapter.getItem(pos)), 1);
      AnalyticsUtils.logEventWithTwoParams(((Content) fragment.rowAdapter.getItem(pos)).id, StringDecoder.decode(new byte[]{}, new byte[]{}));
      ((UserActivity) (fragment.getActivity())).showHomeFragment();
      (AdManager.getInstance())
          .loadWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), (new AdViewBinder((DetailFavoriteCallback.this), 25)));
    }
  }
}
