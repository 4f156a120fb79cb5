/*
 * Keeps an open list screen in step with library events: when a song is removed or changed, the
 * matching rows are found by id, then removed or retitled, and the screen's adapter is told which
 * position to redraw. The kind given at construction picks the type the owner is cast to: 0 a
 * MusicListFragment, 1 a SubArtistFragment, 2 a VerifyContentFragment, any other value a
 * PlayControlFragment. An owner of the wrong type fails with ClassCastException on the first
 * event. Events whose object is not a Content are ignored, except that a change event for a
 * play-control owner refreshes the controls whatever the object.
 */
package app.music.ui;

import android.content.Context;

import app.ads3.ContentAdapter;
import app.model.Collection2;
import app.model.Content;
import app.musicmenu.PlaybackManager;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.BaseFragment;
import app.base.BaseListAdapter;
import app.observe.DownloadListener;

public final class ItemEventHandler implements DownloadListener {
    /**
     * Chooses the branch taken in both callbacks and also decides the cast applied to owner, so
     * the two must agree.
     */
    public final int kind;
    public final BaseFragment owner;

    public ItemEventHandler(BaseFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // app.observe.DownloadListener
    public final void onRemoved(Object obj) {
        switch(this.kind) {
            case 0: {
                MusicListFragment fragment = (MusicListFragment)this.owner;
                BaseListAdapter songs = fragment.songAdapter;
                if(songs != null && (obj instanceof Content)) {
                    // Matching is by id, not by reference, so a separate Content instance carrying
                    // the same id still finds its row.
                    Iterator iterator = songs.items.iterator();
                    while(iterator.hasNext()) {
                        Content song = (Content)iterator.next();
                        if(((Content)obj).id.equals(song.id)) {
                            BaseListAdapter adapter = fragment.songAdapter;
                            // Breaking right after the removal stops the iterator before it steps
                            // over the changed list, so no ConcurrentModificationException is
                            // raised; only the first row with that id is removed.
                            adapter.removeAt(adapter.items.indexOf(song));
                            break;
                        }
                    }
                }

                // In each mode setupRecycler fills only one of songAdapter and gridAdapter, so the
                // null check skips the block for the other adapter.
                BaseListAdapter collections = fragment.gridAdapter;
                if(collections != null && (obj instanceof Content)) {
                    // The label leaves both loops once the song is taken out of the first
                    // collection holding it; later collections with the same id keep their copy.
                    outer:
                    for(Collection2 collection : (ArrayList<Collection2>)collections.items) {
                        Iterator iterator1 = collection.items.iterator();
                        while(iterator1.hasNext()) {
                            Content song = (Content)iterator1.next();
                            if(((Content)obj).id.equals(song.id)) {
                                List collectionItems = collection.items;
                                collectionItems.remove(collectionItems.indexOf(song));
                                Context context = Xixi1App.getAppContext();
                                Object[] formatArgs = new Object[1];
                                List list = collection.items;
                                // The count label is rebuilt from the remaining size: a collection
                                // of 3 songs shows 2 after one is removed.
                                formatArgs[0] = list == null ? 0 : list.size();
                                collection.link = context.getString(R.string.music_num_str, formatArgs);
                                ContentAdapter gridAdapter = fragment.gridAdapter;
                                // Only that collection's cell is redrawn, at the position the
                                // collection holds in the grid adapter.
                                gridAdapter.notifyItemChanged(gridAdapter.items.indexOf(collection));
                                break outer;
                            }
                        }
                    }

                    // Rebuild the list when a collection has become empty
                    for(Collection2 collection : (ArrayList<Collection2>)fragment.gridAdapter.items) {
                        // Each empty collection found calls setupRecycler, which makes a new
                        // adapter and requests the data again through PipelineFactory.
                        if(collection.items.size() == 0) {
                            fragment.setupRecycler();
                        }
                    }

                    return;
                }

                return;
            }
            case 1: {
                SubArtistFragment subArtistFragment = (SubArtistFragment)this.owner;
                if(subArtistFragment.adapter != null && (obj instanceof Content)) {
                    // Scanning by index lets the matched position go straight to removeAt without
                    // a second indexOf lookup.
                    for(int i = 0; i < subArtistFragment.adapter.items.size(); ++i) {
                        if(((Content)obj).id.equals(((Content)subArtistFragment.adapter.getItem(i)).id)) {
                            subArtistFragment.adapter.removeAt(i);
                            break;
                        }
                    }
                }

                return;
            }
            case 2: {
                VerifyContentFragment verifyFragment = (VerifyContentFragment)this.owner;
                if(verifyFragment.adapter != null && (obj instanceof Content)) {
                    for(int i = 0; i < verifyFragment.adapter.items.size(); ++i) {
                        if(((Content)obj).id.equals(((Content)verifyFragment.adapter.getItem(i)).id)) {
                            verifyFragment.adapter.removeAt(i);
                            break;
                        }
                    }
                }

                return;
            }
            default: {
                PlayControlFragment controlFragment = (PlayControlFragment)this.owner;
                Content media = controlFragment.currentSong;
                // If the removed song is the one the play controls hold as current, playback moves
                // to the next track.
                if(media != null && (obj instanceof Content) && media.id.equals(((Content)obj).id)) {
                    PlaybackManager.getInstance().playNext();
                }

                return;
            }
        }
    }

    @Override  // app.observe.DownloadListener
    public final void onChanged(Object obj) {
        // Same dispatch on kind as onRemoved, but rows are kept and retitled instead of removed.
        switch(this.kind) {
            case 0: {
                MusicListFragment fragment = (MusicListFragment)this.owner;
                BaseListAdapter songs = fragment.songAdapter;
                if(songs != null && (obj instanceof Content)) {
                    Iterator iterator = songs.items.iterator();
                    while(iterator.hasNext()) {
                        Content song = (Content)iterator.next();
                        Content updated = (Content)obj;
                        if(updated.id.equals(song.id)) {
                            // Only the title is copied onto the held item; other fields of the
                            // updated Content are not carried over.
                            song.title = updated.title;
                            SongAdapter songAdapter = fragment.songAdapter;
                            songAdapter.notifyItemChanged(songAdapter.items.indexOf(song));
                            break;
                        }
                    }
                }

                BaseListAdapter collections = fragment.gridAdapter;
                if(collections != null && (obj instanceof Content)) {
                    for(Collection2 collection : (ArrayList<Collection2>)collections.items) {
                        Iterator iterator1 = collection.items.iterator();
                        while(iterator1.hasNext()) {
                            Content song = (Content)iterator1.next();
                            Content updated = (Content)obj;
                            if(updated.id.equals(song.id)) {
                                // Collection entries get the new title with no notify call, and
                                // the return ends the search at the first match across all
                                // collections.
                                song.title = updated.title;
                                return;
                            }
                        }
                    }
                }

                return;
            }
            case 1: {
                SubArtistFragment subArtistFragment = (SubArtistFragment)this.owner;
                if(subArtistFragment.adapter == null || !(obj instanceof Content)) {
                    return;
                }

                for(int i = 0; i < subArtistFragment.adapter.items.size(); ++i) {
                    // The title is written into the adapter's own item before notifyItemChanged,
                    // so the redraw at position i shows the new title.
                    if(((Content)obj).id.equals(((Content)subArtistFragment.adapter.getItem(i)).id)) {
                        ((Content)subArtistFragment.adapter.getItem(i)).title = ((Content)obj).title;
                        subArtistFragment.adapter.notifyItemChanged(i);
                        break;
                    }
                }

                return;
            }
            case 2: {
                VerifyContentFragment verifyFragment = (VerifyContentFragment)this.owner;
                if(verifyFragment.adapter == null || !(obj instanceof Content)) {
                    return;
                }

                for(int i = 0; i < verifyFragment.adapter.items.size(); ++i) {
                    if(((Content)obj).id.equals(((Content)verifyFragment.adapter.getItem(i)).id)) {
                        ((Content)verifyFragment.adapter.getItem(i)).title = ((Content)obj).title;
                        verifyFragment.adapter.notifyItemChanged(i);
                        break;
                    }
                }

                return;
            }
            default: {
                PlayControlFragment controlFragment = (PlayControlFragment)this.owner;
                int defaultValue = PlayControlFragment.DEFAULT_VALUE;
                // For play-control owners any change event refreshes the controls, with no check
                // on the object's type or id.
                controlFragment.updateControls();
                return;
            }
        }
    }
}
