/*
 * Callback used by DetailFragment's grid and row adapters. When a load returns an empty list it
 * shows the empty view; otherwise it asks the ad adapter to load ads. A click on a valid grid
 * position opens that item's detail screen through the activity.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;

import app.text.StringDecoder;

import app.callback.AdCloseCallback;
import app.callback.ItemListener;
import app.emptyview.EmptyViewBinding;
import app.model.ContentDetail;

public final class DetailAdapterCallback implements ItemListener, AdCloseCallback {
  public final DetailFragment fragment;

  public DetailAdapterCallback(DetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemsLoaded(ArrayList arg) {
    ArrayList<?> items = (ArrayList<?>) arg;
    // A null list falls through to the ad branch. In the grid layout dividerDecoration is never
    // assigned and stays null, so nothing happens there.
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
    // Position -1 means no valid item and is ignored.
    if (((fragment.gridAdapter.items) != null) && (pos != -1)) {
      ((UserActivity) (fragment.getActivity())).showDetailFragment((ContentDetail) (fragment.gridAdapter.getItem(pos)), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
