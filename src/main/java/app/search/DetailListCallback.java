/*
 * Callback for DetailFragment's playlist list. A loaded-items event shows the empty view or starts
 * the ad adapter's ad load. A click copies the chosen playlist item's fields into a ParcelData and
 * opens the category screen with it.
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
import app.model.Content;
import data.records.ParcelData;

public final class DetailListCallback implements ItemListener, AdCloseCallback {
  public final DetailFragment fragment;

  public DetailListCallback(DetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemsLoaded(ArrayList arg) {
    ArrayList<?> items = (ArrayList<?>) arg;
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
    final ParcelData data = new ParcelData();
    // The item's id, title and artist are copied as they stand into the mimeType, sourceName and
    // mediaUrl fields; each read calls getItem on the header adapter again.
    data.mimeType = ((Content) fragment.headerAdapter.getItem(pos)).id;
    data.sourceName = ((Content) fragment.headerAdapter.getItem(pos)).title;
    data.mediaUrl = ((Content) fragment.headerAdapter.getItem(pos)).artist;
    // Width is set to the fixed value 4 for every click.
    data.width = 4;
    ((UserActivity) (fragment.getActivity())).showCategoryFragment(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
