/*
 * Builds lists of the device's local songs for a background task: call() picks a query by the type
 * given to the constructor and returns either the songs themselves or Collection2 groups of them.
 * Types 2 and 3 walk the MediaStore album or artist tables and fetch each row's songs through
 * AppHelpers.queryLocalSongs. Type 4 groups all songs by thumbnailUrl, and types 5 and 6 group all
 * songs in groupSongs by album or by artist. Every group's link is the music_num_str string filled
 * with its song count. Each call builds its result fresh, and no state changes between calls.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.ArrayMap;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.core.HashUtils;
import core.Logger;
import app.model.Collection2;
import app.model.Content;
import app.text.StringDecoder;

/**
 * Implements the raw Callable, so call() returns Object; callers get a List or null and must cast.
 */
public final class MusicLoader implements Callable {

    // The device's albums and artists, grouped from its songs
    public static final int ALBUMS = 5;
    public static final int ARTISTS = 6;

    public final int type;
    /**
     * The constructor sets this to null, so type 1 queries songs with a null folder path.
     */
    public final String folderPath;
    public final Context context;

    /**
     * type selects the query in call() from 1 to 6; any other value makes call() return null.
     */
    public MusicLoader(Context context, int type) {
        this.type = type;
        this.context = context;
        this.folderPath = null;
    }

    @Override
    public final Object call() {

        // Stays null when type matches no case.
        List result = null;

        switch (type) {
            case 1:
                result = com.bumptech.glide.AppHelpers.queryLocalSongs(context, folderPath);
                break;
            case 2:
                result = new ArrayList<Collection2>();

                // If the query returns a null cursor, the result is an empty list.
                Cursor cursorAlbums = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (cursorAlbums != null) {
                    try {
                        if (cursorAlbums.moveToFirst()) {
                            do {
                                Collection2 item = new Collection2();
                                // Rows whose checked column is empty are skipped and produce no
                                // group.
                                if (!HashUtils.isEmpty(cursorAlbums.getString(cursorAlbums.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))))) {
                                    item.title = cursorAlbums.getString(cursorAlbums.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    item.subtitle = cursorAlbums.getString(cursorAlbums.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                                    // A second query, keyed by a prefix plus the title, fetches
                                    // this album's songs; albums with no songs are left out, so
                                    // every group added holds at least one song.
                                    List items = com.bumptech.glide.AppHelpers.queryLocalSongs(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.title);
                                    //If we have items, add it to the result
                                    if (items.size() != 0) {
                                        item.items = items;
                                        item.link = Xixi1App.getInstance().getString(R.string.music_num_str, items.size());
                                        result.add(item);
                                    }
                                }
                            } while (cursorAlbums.moveToNext());
                        }
                    } catch (Exception e) {
                        // An exception ends the loop early, and groups added before it stay in the
                        // returned list.
                        Logger.errorWithThrowable(Logger.defaultTag, e);
                    } finally {
                        // The cursor is closed on every path out of the try, including after a
                        // failure.
                        cursorAlbums.close();
                    }
                }

                break;
            case 3:

                result = new ArrayList<Collection2>();

                Cursor cursorArtist = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (cursorArtist != null) {
                    try {
                        if (cursorArtist.moveToFirst()) {
                            do {

                                Collection2 item = new Collection2();
                                // Rows with an empty value here are skipped; otherwise this value
                                // becomes the subtitle.
                                String Artist = cursorArtist.getString(cursorArtist.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                                if (!HashUtils.isEmpty(Artist)) {
                                    item.title = cursorArtist.getString(cursorArtist.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    item.subtitle = Artist;

                                    // As with albums, an artist is added only when its query finds
                                    // at least one song.
                                    List items = com.bumptech.glide.AppHelpers.queryLocalSongs(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.title);

                                    if (items.size() != 0) {
                                        item.items = items;
                                        item.link = Xixi1App.getInstance().getString(R.string.music_num_str, items.size());
                                        result.add(item);
                                    }
                                }
                            } while (cursorArtist.moveToNext());
                        }
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.defaultTag, e);
                    } finally {
                        cursorArtist.close();
                    }
                }

                break;
            case 4:

                result = new ArrayList<Collection2>();

                List<Content> items = com.bumptech.glide.AppHelpers.queryLocalSongs(context, null);

                // ArrayMap accepts a null key, so songs with no thumbnailUrl form one group;
                // iteration follows the map's hash layout, not the order songs were seen.
                ArrayMap<String, List<Content>> maps = new ArrayMap<>();

                // Group the songs by their key into collections
                for (Content map : items) {
                    if (maps.containsKey(map.thumbnailUrl)) {
                        maps.get(map.thumbnailUrl).add(map);
                    } else {
                        List<Content> contents = new ArrayList<>();
                        contents.add(map);
                        maps.put(map.thumbnailUrl, contents);
                    }
                }

                for (Map.Entry<String, List<Content>> stringListEntry : maps.entrySet()) {
                    Collection2 A = new Collection2();
                    A.subtitle = stringListEntry.getKey();
                    // Each list holds at least one song, because a key is only added together with
                    // its first song.
                    A.link = Xixi1App.getInstance().getString(R.string.music_num_str, stringListEntry.getValue() == null ? 0 : stringListEntry.getValue().size());
                    A.items = stringListEntry.getValue();
                    result.add(A);
                }

                break;
            case ALBUMS:
            case ARTISTS:
                // groupSongs gets true for ALBUMS and false for ARTISTS.
                result = groupSongs(type == ALBUMS);
                break;
        }

        return result;
    }

    // The device's songs in collections by album or by artist, sorted by name: the name is the subtitle, the
    // album id (for the cover) or the artist name the title, and the link tells the number of songs.
    private List<Collection2> groupSongs(boolean byAlbum) {
        // LinkedHashMap keeps groups in first-seen order, and the stable sort below preserves that
        // order among equal names.
        Map<String, Collection2> groups = new LinkedHashMap<>();
        for (Content song : com.bumptech.glide.AppHelpers.queryLocalSongs(context, null)) {
            // Album mode names a song by song.album and artist mode by song.subtitle; songs with
            // an empty name join no group.
            String name = byAlbum ? song.album : song.subtitle;
            if (HashUtils.isEmpty(name)) {
                continue;
            }
            // In album mode the key is modifiedTime: two songs with modifiedTime 5 and album X
            // form one group titled 5, while same-album songs with different times form separate
            // groups with the same subtitle. In artist mode keys match case-sensitively, so Abba
            // and ABBA become two groups.
            String key = byAlbum ? String.valueOf(song.modifiedTime) : name;
            Collection2 group = groups.get(key);
            if (group == null) {
                group = new Collection2();
                group.title = key;
                // The subtitle comes from the first song with this key; later songs with the same
                // key but another name join without changing it.
                group.subtitle = name;
                group.items = new ArrayList<>();
                groups.put(key, group);
            }
            group.items.add(song);
        }
        List<Collection2> result = new ArrayList<>(groups.values());
        for (Collection2 group : result) {
            // Counts are filled in only after every song is placed, so each link shows the final
            // size.
            group.link = Xixi1App.getInstance().getString(R.string.music_num_str, group.items.size());
        }
        // Sorts by subtitle, ignoring case; no subtitle is empty here because empty names were
        // skipped.
        Collections.sort(result, (first, second) -> first.subtitle.compareToIgnoreCase(second.subtitle));
        return result;
    }
}
