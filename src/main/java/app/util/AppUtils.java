/*
 * Static helpers that check runtime permissions, pass view look-ups, the network check, the
 * fatal-error rethrow and JSON field reads on to other classes, and build the app's bottom-sheet
 * dialogs. Each dialog method builds its content, attaches click listeners, shows the dialog and
 * returns it, so the caller can dismiss it later. The two song menus share bindMenu, which hides
 * every optional row so that each caller shows only its own. The three name-entry dialogs share
 * bindInput and differ only in the listener on the confirm button. The playlist dialog's first row
 * dismisses it and then opens showInputDialog.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.uband.mp3.and.R;

import java.util.List;

import app.adapter.MusicListAdapter;
import app.adapter.PlaylistAdapter;
import app.base.BaseListAdapter;
import app.callback.AdCallback;
import app.parse.RendererParser;
import com.grack.nanojson.JsonObject;
import app.dialog.BaseDialog;
import app.dialog.Dialog2;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.musicmenu.ActionClickListener;
import app.musicmenu.AddItemClickListener;
import app.musicmenu.ButtonClickListener;
import app.musicmenu.CharCounterWatcher;
import app.musicmenu.MenuItemClickListener;
import app.musicmenu.PlaylistNameClickListener;
import app.musicmenu.RenamePlaylistClickListener;
import app.musicmenu.SoftInputDismissListener;
import app.offline.MusicLibraryManager;
import app.ui.binding.MusicMoreBinding;
import app.ui.header.AlbumViewHolder;
import app.ui.binding.NewPlaylistBinding;
import app.musicmenu.PlaybackManager;
import data.records.ParcelData;
import io.reactivex.rxjava3.exceptions.Exceptions;
import util.ViewFinder;

/** View look-ups, permission and network checks, JSON field readers and the song dialogs. */
public final class AppUtils {
    /**
     * Both this method and findView call the same ViewFinder look-up, so they give the same view
     * for the same id and root.
     */
    public static View findChildViewById(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    public static View findView(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    /**
     * Returns false at the first permission that is not granted and does not check the rest; an
     * empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        return MediaUtilsKt.isNetworkAvailable(context);
    }

    /**
     * Passes the throwable to RxJava's throwIfFatal, which throws only errors it counts as fatal
     * and otherwise returns.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }

    public static String readHeaderTitle(JsonObject header) {
        return RendererParser.readTitle(header);
    }

    public static String readHeaderSubtitle(JsonObject header) {
        return RendererParser.readSubtitle(header);
    }

    public static String readResultCount(JsonObject header) {
        return RendererParser.readInfo(header);
    }

    /**
     * readHeaderImage and readVideoImage use the same parser method, so headers and video items
     * are read the same way; the same holds for the title and subtitle readers.
     */
    public static String readHeaderImage(JsonObject header) {
        return RendererParser.readImage(header);
    }

    public static String readHeaderBadge(JsonObject header) {
        return RendererParser.readNote(header);
    }

    public static String readVideoId(JsonObject video) {
        return RendererParser.readId(video);
    }

    public static String readVideoImage(JsonObject video) {
        return RendererParser.readImage(video);
    }

    public static String readVideoTitle(JsonObject video) {
        return RendererParser.readTitle(video);
    }

    public static String readVideoArtist(JsonObject video) {
        return RendererParser.readSubtitle(video);
    }

    // The menu of an online song: download, like, play next, add to a playlist, details
    public static Dialog showTrackMenuDialog(Context context, Content song, BaseListAdapter adapter, int position) {
        // A new dialog and a new inflated menu are built on each call, so listeners from an
        // earlier menu are not carried over.
        Dialog2 dialog = new Dialog2(context, R.style.BottomSheetDialog);
        MusicMoreBinding binding = bindMenu(context, song, dialog);
        // bindMenu has hidden these rows, so only the four shown here appear; rename, delete and
        // remove-from-playlist stay hidden.
        binding.likeLayout.setVisibility(View.VISIBLE);
        binding.downloadLayout.setVisibility(View.VISIBLE);
        binding.addToPlaylistLayout.setVisibility(View.VISIBLE);
        binding.detail.setVisibility(View.VISIBLE);
        // The like icon shows the selected state when song.explicit is true.
        binding.icLike.setImageResource(song.explicit ? R.mipmap.ic_like_selected_28 : R.mipmap.ic_like_normal_28);
        // The last argument tells the listener which row it serves: 0 for download and 1 for like.
        // The binding is passed so the listener can update the menu's views.
        binding.downloadLayout.setOnClickListener(new MenuItemClickListener(song, context, dialog, binding, 0));
        binding.likeLayout.setOnClickListener(new MenuItemClickListener(song, context, dialog, binding, 1));
        // ButtonClickListener uses 0 for the add-to-playlist row and 1 for the details row.
        binding.addToPlaylistLayout.setOnClickListener(new ButtonClickListener(context, song, dialog, 0));
        binding.detail.setOnClickListener(new ButtonClickListener(context, song, dialog, 1));
        dialog.show();
        return dialog;
    }

    // The menu of a local song: play next, rename and, where allowed, delete
    public static Dialog showLocalMoreDialog(Context context, Content song, BaseListAdapter adapter, int position,
                                             boolean showDelete, Object listener) {
        Dialog2 dialog = new Dialog2(context, R.style.BottomSheetDialog);
        MusicMoreBinding binding = bindMenu(context, song, dialog);
        binding.renameLayout.setVisibility(View.VISIBLE);
        // The delete row is shown only when showDelete is true, and it gets its listener either
        // way.
        binding.deleteLayout.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // ActionClickListener gets the adapter and position so it can update that list row; kind 0
        // is rename and kind 2 is delete.
        binding.renameLayout.setOnClickListener(new ActionClickListener(binding, context, song, adapter, position, dialog, 0));
        binding.deleteLayout.setOnClickListener(new ActionClickListener(binding, context, song, adapter, position, dialog, 2));
        dialog.show();
        return dialog;
    }

    /**
     * Fills the title and subtitle, hides the seven optional rows and wires the two rows every
     * menu has: play next and close. It sets the binding as the dialog's content before returning,
     * so callers only have to reveal rows and attach listeners.
     */
    private static MusicMoreBinding bindMenu(Context context, Content song, Dialog2 dialog) {
        MusicMoreBinding binding = MusicMoreBinding.inflate(LayoutInflater.from(context));
        binding.musicTitle.setText(song.title);
        binding.musicSubtitle.setText(song.subtitle);
        for (View row : new View[]{binding.likeLayout, binding.downloadLayout, binding.addToPlaylistLayout,
                binding.detail, binding.renameLayout, binding.deleteLayout, binding.removeFromPlaylistLayout}) {
            row.setVisibility(View.GONE);
        }
        // Kind 1 is the play-next action of AddItemClickListener.
        binding.nextplayLayout.setOnClickListener(new AddItemClickListener(song, dialog, 1));
        binding.musicClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(binding.rootView);
        return binding;
    }

    // The user's playlists, a tap adds the song; the first row creates a new playlist with it
    public static Dialog showPlaylistDialog(Context context, Content song) {
        Dialog2 dialog = new Dialog2(context, R.style.BottomSheetDialog);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The create row is added first, so it stays at the top above the playlists.
        TextView create = row(context, context.getString(R.string.create_playlist));
        create.setOnClickListener(view -> {
            // This dialog is dismissed before the name dialog opens, so the two bottom sheets
            // never show at the same time. The null adapter means no playlist list is updated when
            // the new playlist is saved.
            dialog.dismiss();
            showInputDialog(context, song, null);
        });
        list.addView(create);
        // Reads the user's playlists from the database when the dialog is built; a playlist added
        // later does not appear until the dialog is opened again.
        for (ParcelData playlist : MusicLibraryManager.getInstance().database.playlistDao().getUserPlaylists()) {
            TextView row = row(context, playlist.sourceName);
            // The song goes into the tapped playlist, unless the playlist holds it already
            MusicListAdapter songs = new MusicListAdapter(context, 0);
            songs.items.add(song);
            // The dialog is passed in so the holder can close it once the song has been added.
            row.setOnClickListener(view -> new AlbumViewHolder(playlist, songs, context, dialog).onItemClick(0));
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }

    // The song's details: title, artist and album
    public static Dialog showVideoDetailDialog(Context context, Content song) {
        Dialog2 dialog = new Dialog2(context, R.style.BottomSheetDialog);
        // The title is always followed by a line break, and the album adds its own. For example,
        // title "A", no subtitle and album "B" give "A", an empty line, then "B".
        dialog.setContentView(row(context, song.title + "\n" + (song.subtitle == null ? "" : song.subtitle)
                + (song.album == null ? "" : "\n" + song.album)));
        dialog.show();
        return dialog;
    }

    // A padded text row of the list dialogs
    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        // The padding comes from a dimension resource in pixels and is the same on all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dialog_row_padding);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        return row;
    }

    // Asks for the name of a new playlist; the song, if any, goes into it
    public static Dialog showInputDialog(Context context, Content song, PlaylistAdapter adapter) {
        BaseDialog dialog = new BaseDialog(context, R.style.BottomSheetDialog);
        // Starts with an empty name field.
        NewPlaylistBinding binding = bindInput(context, dialog, R.string.create_playlist, "");
        // Kind 0 of PlaylistNameClickListener creates a playlist; song and adapter may be null, as
        // they are when the playlist dialog opens this.
        binding.confirmButton.setOnClickListener(new PlaylistNameClickListener(binding, context, adapter, song, dialog, 0));
        dialog.show();
        return dialog;
    }

    // Asks for a new name of a local song
    public static Dialog showRenameDialog(Context context, Content song, BaseListAdapter adapter, int position) {
        BaseDialog dialog = new BaseDialog(context, R.style.BottomSheetDialog);
        // The field is pre-filled with the song's current title.
        NewPlaylistBinding binding = bindInput(context, dialog, R.string.rename, song.title);
        binding.confirmButton.setOnClickListener(new RenamePlaylistClickListener(binding, song, adapter, position, dialog));
        dialog.show();
        return dialog;
    }

    // Asks for a new name of a user playlist; the name view shows it once saved
    public static Dialog showRenamePlaylistDialog(Context context, ParcelData playlist, TextView nameView, AdCallback callback) {
        BaseDialog dialog = new BaseDialog(context, R.style.BottomSheetDialog);
        NewPlaylistBinding binding = bindInput(context, dialog, R.string.rename, playlist.sourceName);
        // Kind 1 renames the given playlist; the listener gets the name view and the callback so
        // it can show the new name.
        binding.confirmButton.setOnClickListener(new PlaylistNameClickListener(binding, callback, playlist, nameView, dialog, 1));
        dialog.show();
        return dialog;
    }

    /**
     * Builds the shared name-entry sheet: a title from a string resource, the starting text, a
     * character counter, cancel, a dismiss listener and the initial focus.
     */
    private static NewPlaylistBinding bindInput(Context context, BaseDialog dialog, int title, String text) {
        NewPlaylistBinding binding = NewPlaylistBinding.inflate(LayoutInflater.from(context));
        binding.titleView.setText(title);
        binding.contentInput.setText(text);
        // The watcher is added after setText, so filling in the starting text does not fire it.
        binding.contentInput.addTextChangedListener(new CharCounterWatcher(0, context, binding));
        binding.cancelButton.setOnClickListener(view -> dialog.dismiss());
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The dismiss listener gets the input method manager and the binding, which lets it act on
        // the soft keyboard when the sheet closes.
        dialog.setOnDismissListener(new SoftInputDismissListener(manager, binding, dialog, 0));
        dialog.setContentView(binding.rootView);
        // Focus is requested after the binding becomes the dialog's content.
        binding.contentInput.requestFocus();
        return binding;
    }

    // The play queue; a tap plays the song. The anchor is the button that opened it.
    public static Dialog showVerifyPlaylistDialog(Context context, View anchor, boolean online) {
        Dialog2 dialog = new Dialog2(context, R.style.BottomSheetDialog);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Reads the queue once; songs added while the dialog is open are not listed. An empty
        // queue gives an empty sheet.
        List<Content> queue = PlaybackManager.getInstance().playlist;
        for (int i = 0; i < queue.size(); i++) {
            // Each row's lambda captures its own song, so a tap acts on the song that row shows.
            Content song = queue.get(i);
            TextView row = row(context, song.title);
            row.setOnClickListener(view -> {
                // The tapped song is handed to insertNext, and then the sheet closes.
                PlaybackManager.getInstance().insertNext(song);
                dialog.dismiss();
            });
            list.addView(row);
        }
        // The anchor stays unclickable while the sheet is open, so it cannot open a second copy;
        // the dismiss listener makes it clickable again.
        anchor.setClickable(false);
        dialog.setOnDismissListener(d -> anchor.setClickable(true));
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }
}
