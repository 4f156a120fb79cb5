/*
 * Loads one page of a "see all" list by posting the section's four values as JSON to the more
 * path, then turns the reply's items into rows. Each item's renderer type decides whether it
 * becomes a plain Content or a ContentDetail, and every row gets standard quality. The reply's
 * continuation token goes back with the rows, so the caller can pass it in as the anchor of the
 * next call. Any status other than 200 throws instead of returning a partial page.
 */
package app.callback;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.install.TaskHandler;
import app.model.Content;
import app.model.ContentDetail;
import app.model.ItemType;
import app.model.Quality;
import app.model.SearchResult;
import app.net.HttpClient;
import app.net.HttpResponse;
import app.parse.RendererParser;

/**
 * Loads one page of a "see all" list (songs, playlists or albums of a search section): the
 * section's query and params, and the token of the page (anchor, "" for the first).
 */
public final class SearchCallable implements Callable<SearchResult> {
    public static final String MORE_PATH = "/more";
    public static final String KEY_TYPE = "type";
    public static final String KEY_QUERY = "query";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_CONTINUATION = "continuation";
    public static final String KEY_ITEMS = "items";

    public final String anchor;
    public final String artistId;
    public final String query;
    public final String input;

    public SearchCallable(String anchor, String artistId, String query, String input) {
        this.anchor = anchor;
        this.artistId = artistId;
        this.query = query;
        this.input = input;
    }

    @Override
    public SearchResult call() throws Exception {
        // The fields go under keys that don't match their names: input is sent as type, artistId
        // as query, query as params and anchor as continuation. A caller that swaps constructor
        // arguments sends the wrong values with no error.
        TaskHandler payload = SettingsDefaults.buildJsonPayload();
        payload.putAttribute(input, KEY_TYPE);
        payload.putAttribute(artistId, KEY_QUERY);
        payload.putAttribute(query, KEY_PARAMS);
        payload.putAttribute(anchor, KEY_CONTINUATION);
        HttpResponse response = HttpClient.getInstance().post(MORE_PATH, SettingsDefaults.buildHeaders(),
                com.bumptech.glide.AppHelpers.toJson(payload.secondary).getBytes("UTF-8"));
        // A 304 or a 500 alike ends the load here with an IOException that carries the code, which
        // reaches whoever runs this Callable.
        if (response.code != 200) {
            throw new IOException("HTTP " + response.code);
        }
        JsonObject reply = JsonParser.object().from(response.body);
        List<Content> items = new ArrayList<>();
        for (Object entry : reply.getArray(KEY_ITEMS)) {
            JsonObject item = (JsonObject) entry;
            // The item's raw type string is mapped to an ItemType first, because that value picks
            // the row class on the next line.
            ItemType kind = SettingsDefaults.resolveType(RendererParser.readType(item));
            // an album opens its page, which takes a ContentDetail (as in the music search's sections)
            Content content = kind == ItemType.LINK ? new ContentDetail() : new Content();
            content.id = RendererParser.readId(item);
            content.title = RendererParser.readTitle(item);
            content.subtitle = RendererParser.readSubtitle(item);
            content.artist = RendererParser.readImage(item);
            content.kind = kind;
            // Quality is fixed rather than read from the item.
            content.quality = Quality.STANDARD;
            items.add(content);
        }
        SearchResult result = new SearchResult();
        result.entries = items;
        // For the first page the anchor is "", and this token becomes the anchor of the second
        // page.
        result.code = RendererParser.readToken(reply);
        return result;
    }
}
