/*
 * Each dialog row gets its own instance. A click always dismisses the dialog first. Then kind 1
 * opens the rename dialog and kind 2 opens the confirmation dialog, and each is given this object
 * as its callback. That same object therefore receives the rename result through onSuccess or
 * onError, and the confirmation through onComplete.
 */
package app.playlist;

import android.app.Dialog;
import android.view.View;

import com.uband.mp3.and.R;

import app.callback.ActionListener;
import app.callback.AdCallback;
import app.core.Logger2;
import app.util.AppUtils;

/**
 * The rows of a user playlist's "more" dialog (PlaylistFragment): 0 closes it, 1 renames the playlist, 2 deletes it
 * once confirmed.
 */
public final class DialogClickListener implements View.OnClickListener, ActionListener, AdCallback {
    public final PlaylistFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(PlaylistFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the next dialog opens so the two do not stack; for kind 0 this is the
        // whole action.
        dialog.dismiss();
        if (kind == 1) {
            AppUtils.showRenamePlaylistDialog(fragment.getContext(), fragment.playlist, fragment.binding.playlistTitle, this);
        } else if (kind == 2) {
            app.download.DownloadHelper.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.pages_delete_playlist_hint), this);
        }
    }

    // The deletion was confirmed
    @Override
    public void onComplete() {
        // Hands the work on to FragmentCallbacks, built with this row's kind.
        new FragmentCallbacks(fragment, kind).onConfirm();
    }

    // The playlist got its new name
    @Override
    public void onSuccess(Object name) {
        // The cast expects the rename result to be a String.
        fragment.binding.headerTitle.setText((String) name);
    }

    @Override
    public void onError(Throwable error) {
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
    }
}
