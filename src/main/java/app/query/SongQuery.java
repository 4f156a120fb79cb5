package app.query;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.callback.FetchTask;
import app.core.StringUtils;
import app.model.Content;
import app.model.Group;
import app.model.ItemType;
import app.model.Movie;
import app.model.Summary;

/**
 * The songs of a remote playlist or chart, by its id: mode 4 the first page; mode 2 the page that the token names
 * (none without a token). The catalogue's browse answer is read for its songs; its link names the next page.
 */
public final class SongQuery implements Callable<Summary> {
    public static final int MODE_NEXT_PAGE = 2;

    public final String token;
    public final String playlistId;
    public final int mode;

    public SongQuery(String token, String playlistId, int mode) {
        this.token = token;
        this.playlistId = playlistId;
        this.mode = mode;
    }

    @Override
    public Summary call() throws Exception {
        Summary page = new Summary();
        page.entries = new ArrayList<Content>();
        if (mode == MODE_NEXT_PAGE && StringUtils.isEmpty(token)) {
            return page;
        }
        Group group = (Group) new FetchTask(mode == MODE_NEXT_PAGE ? token : playlistId, 1).call();
        page.code = group.link;
        page.title = group.title;
        page.summary = group.subtitle;
        if (group.items != null) {
            for (Movie section : group.items) {
                if (section.items == null) {
                    continue;
                }
                for (Content item : section.items) {
                    if (item.kind == null || item.kind == ItemType.NONE || item.kind == ItemType.SONG) {
                        page.entries.add(item);
                    }
                }
            }
        }
        return page;
    }
}
