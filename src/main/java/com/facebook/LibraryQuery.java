package com.facebook;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Content;
import app.model.Quality;
import app.offline.MusicLibraryManager;
import data.records.ConfigRecord;
import data.records.SessionRecord;
import huam.hero.offline.roplix.Xixi1App;
import scheduler.android.MainSchedulers;

/**
 * App callable (it sits in a library package under an obfuscated name); kind selects what call() answers:
 * 3 the downloaded songs (finished download tasks), 4 whether the device holds music files, 5 the liked songs, 8 the main-thread scheduler (MainSchedulers.main).
 */
public final class LibraryQuery implements Callable<Object> {
    public final int kind;

    public LibraryQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3: {
                // The downloaded songs: the finished download tasks, each with the size of its file
                ArrayList<Content> songs = new ArrayList<>();
                for (SessionRecord task : MusicLibraryManager.getInstance().database.offlineDao().getOfflineSongs()) {
                    Content song = new Content(task.sessionId, task.locale, task.deviceId, task.appVersion, task.userAgent);
                    song.description = task.platform;
                    song.sizeBytes = task.userAgent == null ? 0 : new File(task.userAgent).length();
                    songs.add(song);
                }
                return songs;
            }
            case 4:
                return !com.bumptech.glide.AppHelpers.queryLocalSongs(Xixi1App.getContext(), null).isEmpty();
            case 5: {
                // The liked songs, as saveOfflineSong stored them
                ArrayList<Content> songs = new ArrayList<>();
                for (Object row : (java.util.List<?>) MusicLibraryManager.getInstance().database.likeDao().getAll()) {
                    ConfigRecord record = (ConfigRecord) row;
                    Content song = new Content(record.name, record.label, record.category, record.url, record.title);
                    song.description = record.message;
                    song.quality = record.retries != 0 ? Quality.STANDARD : Quality.NONE;
                    songs.add(song);
                }
                return songs;
            }
            case 8:
                return MainSchedulers.main;
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
