/*
 * Handles the outcome of a search load for SearchFragment. Success and error both hide the loading
 * indicator first and then switch between the result, empty and network-error panels. The
 * item-count callback separately shows or hides the empty panel depending on whether a loaded list
 * has entries.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import app.text.StringDecoder;

import holder.MultiBinding;
import panels.PanelBinding;
import common.SimpleHolder;
import app.music.util.AnalyticsUtils;
import app.callback.AdCallback;
import app.callback.ItemListener;

public final class DataLoadCallback implements AdCallback, ItemListener {
  public final SearchFragment owner;

  public DataLoadCallback(SearchFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(Throwable arg) {
    Object mixed = arg;
    SearchFragment.hideLoading(owner);
    if ((owner.musicAdapter) != null) {
      if ((owner.musicAdapter.items.size()) == 0) {
        // The network panel is shown only when nothing has been loaded yet and the error is a
        // host, timeout, connect or SSL failure; other errors leave it hidden.
        if (mixed != null) {
          if (mixed instanceof UnknownHostException || mixed instanceof SocketTimeoutException || mixed instanceof ConnectException || mixed instanceof SSLException) {
            ((MultiBinding) owner.binding.networkLayout).getRoot()
                .setVisibility(View.VISIBLE);
          }
        }
        // The music adapter reference is dropped only when it held no items; when results are
        // already shown it is kept.
        owner.musicAdapter = null;
      }
    }
  }

  @Override
  public final void onSuccess(Object arg) {
    SearchFragment.hideLoading(owner);
    List resultList = (List) arg;
    // A null list and an empty list both count as no results, which hides the result panel and
    // shows the empty one.
    if ((resultList != null) && (resultList.size()) > 0) {
      ((PanelBinding) owner.binding.resultLayout).getRoot()
          .setVisibility(View.VISIBLE);
      if ((owner.suggestionAdapter) != null) {
        // A suggestion adapter with no items has its query reset to the empty literal when results
        // arrive.
        if ((owner.suggestionAdapter.items.size()) == 0) {
          owner.suggestionAdapter.setQuery("");
        }
      }
      // Logged only for a non-empty result.
      AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      ((PanelBinding) owner.binding.resultLayout).getRoot()
          .setVisibility(View.GONE);
      ((LinearLayout) ((SimpleHolder) owner.binding.emptyLayout).layout)
          .setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onItemsLoaded(ArrayList arg) {
    // The list must not be null here; a null argument throws NullPointerException.
    if ((arg.size()) == 0) {
      ((LinearLayout) ((SimpleHolder) owner.binding.emptyLayout).layout)
          .setVisibility(View.VISIBLE);
    } else {
      ((LinearLayout) ((SimpleHolder) owner.binding.emptyLayout).layout)
          .setVisibility(View.GONE);
    }
  }
}
