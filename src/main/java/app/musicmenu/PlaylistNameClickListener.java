package app.musicmenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uband.mp3.and.R;

import app.base.BaseListAdapter;
import app.callback.AdCallback;
import app.core.ToastHelper;
import app.core.ToastRunnable;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.dialog.BaseDialog;
import app.offline.MusicLibraryManager;
import app.ui.binding.NewPlaylistBinding;
import data.records.ParcelData;

/**
 * Click listener implementation for handling playlist name confirmation actions in the music app.
 * This class handles different playlist operations based on the index value provided during construction.
 *
 * <p>Two operational modes are supported:</p>
 * <ul>
 *   <li>index 0: Create new playlist with validation and song addition</li>
 *   <li>any other index: Rename existing playlist with validation</li>
 * </ul>
 */
public final class PlaylistNameClickListener implements View.OnClickListener {
  // UI binding for playlist name input dialog components
  public final NewPlaylistBinding holder;

  // Context for string resources (index 0) or rename callback (other indices)
  public final Object context;

  // List adapter (index 0) or the playlist to rename (other indices)
  public final Object playlist;

  // Song to add (index 0) or the TextView showing the name (other indices)
  public final Object track;

  // Operation mode selector (0=create new playlist, other=rename existing playlist)
  public final int index;

  // Dialog instance to be dismissed after completion
  public final BaseDialog dialog;

  /**
   * Constructs a new PlaylistNameClickListener instance.
   *
   * @param holder Contains UI components of the playlist input dialog
   * @param context Context for resource access (index 0) or AdCallback notified of the new name
   * @param playlist BaseListAdapter to update (index 0) or ParcelData to rename
   * @param track Song to be added to the new playlist (index 0) or TextView showing the name
   * @param dialog The dialog instance to be dismissed after operation completes
   * @param index Operation mode (0=create new, other=rename existing)
   */
  public PlaylistNameClickListener(
      NewPlaylistBinding holder,
      Object context,
      Object playlist,
      Object track,
      BaseDialog dialog,
      int index) {
    this.index = index;
    this.holder = holder;
    this.context = context;
    this.playlist = playlist;
    this.track = track;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (index) {
      case 0:
        {
          // New playlist creation flow
          String name = holder.contentInput.getText().toString();
          if (MediaUtilsKt.isBlankString(name)) {
            ToastHelper.showResource(R.string.not_empty_hint);
          } else {
            if (MusicLibraryManager.getInstance()
                    .database.playlistDao()
                    .findByName(name)
                != null) {
              String message = ((Context) context).getString(R.string.same_playlist_hint);
              ToastHelper.mainHandler.post(new ToastRunnable(message, 0));
            } else {
              ParcelData newPlaylist = new ParcelData();
              newPlaylist.sourceName = name;
              newPlaylist.height = 0;
              newPlaylist.width = 2;
              newPlaylist.bitrate = System.currentTimeMillis();
              MusicLibraryManager.getInstance().updatePlaylist(newPlaylist);
              BaseListAdapter adapter = (BaseListAdapter) playlist;
              if (adapter != null) {
                adapter.items.add(newPlaylist);
                adapter.notifyDataSetChanged();
              }
              if (track != null) {
                MusicLibraryManager.getInstance()
                    .addSongToPlaylist(newPlaylist, (Content) track);
                MusicLibraryManager.getInstance().addToRecent((Content) track);
              }
              ToastHelper.showWarning(((Context) context).getString(R.string.create_playlist_success));
              dialog.dismiss();
            }
          }
          break;
        }
      default:
        {
          // Playlist rename flow
          String name = holder.contentInput.getText().toString();
          if (MediaUtilsKt.isBlankString(name)) {
            ToastHelper.showResource(R.string.not_empty_hint);
          } else {

            if (MusicLibraryManager.getInstance()
                    .database.playlistDao()
                    .findByName(name)
                != null) {
              ToastHelper.showResource(R.string.same_playlist_hint);
            } else {
              ParcelData targetPlaylist = (ParcelData) playlist;
              targetPlaylist.sourceName = name;
              targetPlaylist.isLive = true;
              MusicLibraryManager.getInstance().updatePlaylist(targetPlaylist);

              ((TextView) track).setText(name);
              ((AdCallback) context).onSuccess(name);
              dialog.dismiss();
            }
          }
          break;
        }
    }
  }
}
