package app.permission;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.callback.PipelineFactory;
import app.install.TaskHandler;
import app.playlist.AddSongsFragment;
import app.playlist.AddSongsLoadCallback;
import app.playlist.PlaylistFragment;

/**
 * The answer to a media permission request: once every permission is granted the local songs are read (9: the local
 * playlist screen, 8: the add-songs list); else the permission row shows.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Object owner;
    public final int kind;

    public PermissionResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        boolean granted = !result.containsValue(Boolean.FALSE);
        if (kind == 8) {
            AddSongsFragment fragment = (AddSongsFragment) owner;
            ((View) ((TaskHandler) fragment.binding.ຎ).root).setVisibility(granted ? View.GONE : View.VISIBLE);
            if (granted) {
                PipelineFactory.load(fragment.getContext(), new AddSongsLoadCallback(fragment, 0), 1);
            }
        } else {
            PlaylistFragment fragment = (PlaylistFragment) owner;
            ((View) fragment.binding.permissionLayout.root).setVisibility(granted ? View.GONE : View.VISIBLE);
            if (granted) {
                fragment.scanLocalMusic();
            }
        }
    }
}
