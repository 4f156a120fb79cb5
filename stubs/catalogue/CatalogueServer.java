// Stand-in for the music catalogue server, which can't be had here: a small HTTP server on 127.0.0.1 that answers
// the app's catalogue requests (home feed, browse by id, search, see-all pages, suggestions, video search, the stream
// address of a song and its audio bytes). Every answer is computed from the request: items from the query, from the
// id or from the page token. The app's parsers read most keys under the same hidden (empty) name, so the answers
// repeat that key, one member of each type, as app.json.parser.JsonParser reads them. The remote-config and event
// paths are answered through standin.ConfigBackend.
package catalogue;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import standin.ConfigBackend;

public final class CatalogueServer {
    /** System property: the port to listen on; unset or 0 takes a free port. */
    public static final String PORT_PROPERTY = "catalogue.port";

    /** Songs, videos and the like on one page of a list; lists have PAGES pages. */
    static final int PAGE_SIZE = 10;
    static final int PAGES = 3;
    static final int FEED_PAGES = 3;

    static final String SONG = "SONG";
    static final String VIDEO = "VIDEO";
    static final String ALBUM = "ALBUM";
    static final String ARTIST = "ARTIST";
    static final String PLAYLIST = "PLAYLIST";

    static final String[] WORDS = {"summer", "night", "river", "city", "dream", "ocean", "fire", "road", "star"};

    private static HttpServer server;
    private static String url;

    private CatalogueServer() {
    }

    /** Starts the server once (later calls find it running) and answers its address, http://127.0.0.1:port. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger(PORT_PROPERTY, 0);
            HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            created.createContext("/", CatalogueServer::handle);
            created.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "catalogue");
                thread.setDaemon(true);
                return thread;
            }));
            created.start();
            server = created;
            url = "http://127.0.0.1:" + created.getAddress().getPort();
        }
        return url;
    }

    public static synchronized String url() {
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.startsWith("/audio/")) {
                    type = "audio/wav";
                    reply = wav(stripSuffix(path.substring("/audio/".length())));
                } else if (path.startsWith("/image/")) {
                    type = "image/png";
                    reply = png(stripSuffix(path.substring("/image/".length())));
                } else if (path.equals("/config")) {
                    reply = utf8(ConfigBackend.config());
                } else {
                    type = "text/plain; charset=utf-8";
                    reply = utf8(suggestions(path, exchange.getRequestHeaders().getFirst("Accept-Language")));
                }
            } else if (path.equals("/resolve")) {
                reply = utf8(json(resolve(JsonParser.object().from(body).getString("id", ""))));
            } else if (path.equals("/more")) {
                reply = utf8(json(more(JsonParser.object().from(body))));
            } else if (path.equals("/events")) {
                ConfigBackend.event(body);
                reply = utf8("{}");
            } else if (path.startsWith("/catalogue")) {
                reply = utf8(json(catalogue(path.substring("/catalogue".length()), value(body))));
            } else {
                reply = utf8(json(videos(path.substring(1), value(body))));
            }
        } catch (Exception e) {
            status = 400;
            reply = utf8(String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The one value of a catalogue request body, {"": value}. */
    static String value(String body) throws JsonParserException {
        Object value = body.isEmpty() ? null : JsonParser.object().from(body).get("");
        return value instanceof String ? (String) value : "";
    }

    // ---- the catalogue path: the home feed (its page token in the path), else a page for the body's id or query

    static Object catalogue(String rest, String value) {
        if (value.isEmpty()) {
            // the token comes twice in the path ("/feed/2/feed/2")
            String token = rest.substring(0, rest.length() / 2);
            int page = token.startsWith("/feed/") ? Integer.parseInt(token.substring("/feed/".length())) : 1;
            return feed(page, !token.isEmpty());
        }
        return page(value);
    }

    /**
     * A home-feed page: shelves, each a header and items; the first shelf also holds the next page's token. The
     * first page wraps its shelves once more than a further page.
     */
    static Obj feed(int page, boolean further) {
        List<Object> shelves = new ArrayList<>();
        String next = page < FEED_PAGES ? "/feed/" + (page + 1) : "";
        String[] types = {PLAYLIST, SONG, ALBUM, VIDEO};
        String[] titles = {"Mixed for you", "Quick picks", "New albums", "Music videos"};
        for (int i = 0; i < types.length; i++) {
            String word = WORDS[((page - 1) * types.length + i) % WORDS.length];
            List<Object> contents = new ArrayList<>();
            for (Item item : items(types[i], word, 1, i == 1 ? 6 : 4)) {
                contents.add(obj("", item.json()));
            }
            // a songs shelf with revision "4" is shown as a grid
            String first = i == 0 ? next : i == 1 ? "4" : "1";
            Obj header = obj("title", titles[i] + (page > 1 ? " " + page : ""), "subtitle", title(word));
            shelves.add(obj("", obj("", first, "", obj("", header), "", contents)));
        }
        String visitor = "visitor-" + page;
        if (further) {
            return obj("", obj("", shelves, "", visitor));
        }
        return obj("", list(obj("", obj("", shelves))), "", obj("", visitor));
    }

    /**
     * The page of an id (artist, album, playlist, chart, song) or of a search query, in one answer that each of the
     * app's readers can take: sections of items (browse and music search; the last two sections are left empty, the
     * search reader skips them), the page's songs under a header (album reader), and the page's title, subtitle
     * and link (the artist's picture, or the id of the next page of a playlist).
     */
    static Obj page(String value) {
        Page page = pageOf(value);
        List<Object> shelves = new ArrayList<>();
        List<Object> songs = new ArrayList<>();
        for (Section section : page.sections) {
            List<Object> entries = new ArrayList<>();
            for (Item item : section.items) {
                entries.add(obj("", item.json()));
                if (item.type.equals(SONG)) {
                    songs.add(obj("", item.json().put("token2", value)));
                }
            }
            shelves.add(obj("", obj("", entries, "title", section.title, "link", section.title, "id", section.more,
                    "note", section.more, "footer", section.more, "description", "",
                    "type", section.type)));
        }
        shelves.add(obj("", obj("", list())));
        shelves.add(obj("", obj("", list())));
        // the album reader takes the songs' second token to ask for them again
        songs.add(obj("", obj("token2", value)));
        Obj header = obj("title", page.title, "subtitle", page.subtitle, "", songs);
        return obj("", list(obj("", shelves)),
                "", wrap(3, obj("", list(wrap(5, header)))),
                "id", page.title, "subtitle", page.subtitle, "link", page.link);
    }

    static Obj wrap(int times, Obj inner) {
        Obj object = inner;
        for (int i = 0; i < times; i++) {
            object = obj("", object);
        }
        return object;
    }

    static Page pageOf(String value) {
        String kind = kind(value);
        String slug = slug(value);
        Page page = new Page();
        switch (kind) {
            case "artist":
                page.title = title(slug);
                page.subtitle = (slug.length() * 37 % 900 + 100) + "K subscribers";
                page.link = image("artist-" + slug);
                page.sections.add(new Section("Songs", SONG, "songs~" + value, items(SONG, slug, 1, 5)));
                page.sections.add(new Section("Videos", VIDEO, "videos~" + value, items(VIDEO, slug, 1, 4)));
                page.sections.add(new Section("Playlists", PLAYLIST, "playlists~" + value, items(PLAYLIST, slug, 1, 3)));
                page.sections.add(new Section("Fans might also like", ARTIST, "artists~" + value,
                        items(ARTIST, slug, 1, 3)));
                return page;
            case "album": {
                int number = number(value);
                page.title = title(slug) + " Album " + number;
                page.subtitle = title(slug);
                page.link = image(value);
                page.sections.add(new Section("Songs", SONG, "", items(SONG, slug, number * 100 + 1, 8)));
                return page;
            }
            case "playlist": {
                // "playlist-<slug>-<n>@<page>": the later pages of a playlist
                int at = value.indexOf('@');
                int number = number(at < 0 ? value : value.substring(0, at));
                int pageNumber = at < 0 ? 1 : Integer.parseInt(value.substring(at + 1));
                page.title = title(slug) + " Mix " + number;
                page.subtitle = PAGES * PAGE_SIZE + " songs";
                page.link = pageNumber < PAGES ? (at < 0 ? value : value.substring(0, at)) + "@" + (pageNumber + 1) : "";
                page.sections.add(new Section("Songs", SONG, "",
                        items(SONG, slug, number * 1000 + (pageNumber - 1) * PAGE_SIZE + 1, PAGE_SIZE)));
                return page;
            }
            case "chart":
                page.title = chartTitle(slug);
                page.subtitle = "Chart";
                page.link = "";
                page.sections.add(new Section("Top songs", SONG, "", items(SONG, slug + "_top", 1, 20)));
                return page;
            case "charts": {
                page.title = "Charts";
                page.subtitle = slug.toUpperCase(Locale.ROOT);
                page.link = "";
                List<Item> charts = new ArrayList<>();
                for (String chart : new String[]{slug, "weekly", "daily"}) {
                    charts.add(new Item(SONG, "chart-" + chart, chartTitle(chart), "20 songs",
                            image("chart-" + chart)));
                }
                page.sections.add(new Section("Charts", SONG, "", charts));
                return page;
            }
            case "song":
            case "video": {
                // the songs that follow a song
                int number = number(value);
                page.title = title(slug) + " " + number;
                page.subtitle = title(slug);
                page.link = "";
                page.sections.add(new Section("Up next", SONG, "", items(SONG, slug, number + 1, PAGE_SIZE)));
                return page;
            }
            default:
                // a search: the query's songs, videos, albums, artists and playlists
                page.title = value;
                page.subtitle = "";
                page.link = "";
                page.sections.add(new Section("Songs", SONG, "songs~" + value, items(SONG, slug, 1, 4)));
                page.sections.add(new Section("Videos", VIDEO, "videos~" + value, items(VIDEO, slug, 1, 4)));
                page.sections.add(new Section("Albums", ALBUM, "albums~" + value, items(ALBUM, slug, 1, 3)));
                page.sections.add(new Section("Artists", ARTIST, "artists~" + value, items(ARTIST, slug, 1, 2)));
                page.sections.add(new Section("Playlists", PLAYLIST, "playlists~" + value,
                        items(PLAYLIST, slug, 1, 3)));
                return page;
        }
    }

    // ---- see-all lists, paged: {"items": [...], "token": next page or ""}

    /** A page of a list: its name in params (or query), "<kind>s~<id or query>"; the page number in continuation. */
    static Obj more(JsonObject request) {
        String list = request.getString("params", "");
        if (list.isEmpty()) {
            list = request.getString("query", "");
        }
        String continuation = request.getString("continuation", "");
        int page = continuation.isEmpty() ? 1 : Integer.parseInt(continuation);
        int tilde = list.indexOf('~');
        String kind = tilde < 0 ? "songs" : list.substring(0, tilde);
        String subject = tilde < 0 ? list : list.substring(tilde + 1);
        String type = kind.endsWith("s") ? kind.substring(0, kind.length() - 1).toUpperCase(Locale.ROOT) : SONG;
        List<Object> items = new ArrayList<>();
        for (Item item : items(type, slug(subject), (page - 1) * PAGE_SIZE + 1, PAGE_SIZE)) {
            items.add(item.json());
        }
        return obj("items", items, "token", page < PAGES ? String.valueOf(page + 1) : "");
    }

    // ---- video search: the first page (path "") holds a best-match section (5 songs) and the videos; later pages (path =
    // token) hold videos only

    static Obj videos(String token, String query) {
        String slug = slug(query);
        int page = token.isEmpty() ? 1 : Integer.parseInt(token.substring(token.lastIndexOf('~') + 1));
        List<Object> videos = new ArrayList<>();
        for (Item item : items(VIDEO, slug, (page - 1) * PAGE_SIZE + 1, PAGE_SIZE)) {
            videos.add(obj("", item.videoJson()));
        }
        String next = page < PAGES ? "videos~" + slug + "~" + (page + 1) : "";
        Obj more = obj("", obj("", list(), "", obj("", obj("", next))));
        if (!token.isEmpty()) {
            return obj("", list(obj("", obj("", list(obj("", obj("", videos)), more)))));
        }
        List<Object> best = new ArrayList<>();
        for (Item item : items(SONG, slug, 1, 5)) {
            best.add(obj("", item.json().put("duration", item.duration()).put("date", item.date())));
        }
        // the first video also leads, through its empty-named member, to the best-match songs
        ((Obj) ((Obj) videos.get(0)).values.get(0)).put("", list(obj("", obj("", best))));
        return wrap(4, obj("", list(obj("", obj("", videos)), more)));
    }

    // ---- suggestions: GET /<language><query>; the answer is a JSON array wrapped in 3 leading characters and one
    // trailing one: [query, [[suggestion], ...]]

    static String suggestions(String rawPath, String language) {
        String text = URLDecoder.decode(rawPath.substring(1), StandardCharsets.UTF_8);
        if (language != null && text.startsWith(language)) {
            text = text.substring(language.length());
        }
        List<Object> suggestions = new ArrayList<>();
        for (String suffix : new String[]{"", " remix", " live", " lyrics", " acoustic"}) {
            suggestions.add(list(text + suffix));
        }
        return ")]}" + json(list(text, suggestions)) + "\n";
    }

    // ---- the stream address of a song, and its audio

    static Obj resolve(String id) {
        Item item = item(id);
        return obj("url", url() + "/audio/" + id + ".wav", "ttl", 6L * 60 * 60 * 1000, "mime", "audio/wav",
                "subtitle", item.subtitle, "image", item.image, "path", "", "name", item.title);
    }

    /** Two seconds of a sine tone whose pitch comes from the id: 8 kHz, 16-bit mono PCM. */
    static byte[] wav(String id) {
        int rate = 8000;
        int samples = rate * 2;
        double frequency = 220 + Math.floorMod(id.hashCode(), 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples * 2, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeInt(out, (int) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    /** A small square of one colour that comes from the id. */
    static byte[] png(String id) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor(Math.floorMod(id.hashCode(), 360) / 360f, 0.5f, 0.8f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- items, computed from their ids: "<kind>-<slug>[-<number>]"

    static List<Item> items(String type, String slug, int from, int count) {
        List<Item> items = new ArrayList<>();
        for (int n = from; n < from + count; n++) {
            items.add(item(type.equals(ARTIST) ? "artist-" + slug + (n == 1 ? "" : "_" + WORDS[n % WORDS.length])
                    : type.toLowerCase(Locale.ROOT) + "-" + slug + "-" + n));
        }
        return items;
    }

    static Item item(String id) {
        String kind = kind(id);
        String slug = slug(id);
        String name = title(slug);
        int number = number(id);
        switch (kind) {
            case "artist":
                return new Item(ARTIST, id, name, "Artist", image(id));
            case "album":
                return new Item(ALBUM, id, name + " Album " + number, name, image(id));
            case "playlist":
                return new Item(PLAYLIST, id, name + " Mix " + number, PAGES * PAGE_SIZE + " songs", image(id));
            case "video":
                return new Item(VIDEO, id, name + " (Video) " + number, name, image(id));
            default:
                return new Item(SONG, id, name + " " + number, name, image(id));
        }
    }

    static String kind(String value) {
        int dash = value.indexOf('-');
        String kind = dash < 0 ? "" : value.substring(0, dash);
        return Arrays.asList("song", "video", "album", "artist", "playlist", "chart", "charts").contains(kind)
                && value.matches("[a-z]+-[a-z0-9_]+(-[0-9]+)?(@[0-9]+)?") ? kind : "";
    }

    /** The name part of an id, or a query made into one. */
    static String slug(String value) {
        String text = value;
        if (!kind(value).isEmpty()) {
            text = value.substring(value.indexOf('-') + 1).replaceAll("(-[0-9]+)?(@[0-9]+)?$", "");
        }
        String slug = text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_+|_+$", "");
        return slug.isEmpty() ? "x" : slug.length() > 40 ? slug.substring(0, 40) : slug;
    }

    static int number(String id) {
        String plain = id.replaceAll("@[0-9]+$", "");
        int dash = plain.lastIndexOf('-');
        String digits = dash < 0 ? "" : plain.substring(dash + 1);
        return digits.matches("[0-9]+") && dash > plain.indexOf('-') ? Integer.parseInt(digits) : 1;
    }

    static String title(String slug) {
        StringBuilder title = new StringBuilder();
        for (String word : slug.split("_")) {
            if (!word.isEmpty()) {
                title.append(title.length() == 0 ? "" : " ")
                        .append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return title.toString();
    }

    /** A chart's name: a country's by its code, else by its own name. */
    static String chartTitle(String slug) {
        return "Top songs " + (slug.length() == 2 ? slug.toUpperCase(Locale.ROOT) : title(slug));
    }

    static String image(String id) {
        return url() + "/image/" + id + ".png";
    }

    static final class Item {
        final String type;
        final String id;
        final String title;
        final String subtitle;
        final String image;

        Item(String type, String id, String title, String subtitle, String image) {
            this.type = type;
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.image = image;
        }

        Obj json() {
            return obj("type", type, "id", id, "title", title, "subtitle", subtitle, "image", image, "note", id);
        }

        /** A video as the video-search reader takes it, by the order of its texts. */
        Obj videoJson() {
            return obj("id", id, "title", title, "image", image, "subtitle", subtitle, "duration", duration(),
                    "date", date());
        }

        String duration() {
            int seconds = 120 + Math.floorMod(id.hashCode(), 180);
            return seconds / 60 + ":" + String.format(Locale.ROOT, "%02d", seconds % 60);
        }

        String date() {
            return (2000 + Math.floorMod(id.hashCode(), 25)) + "";
        }
    }

    static final class Section {
        final String title;
        final String type;
        final String more;
        final List<Item> items;

        Section(String title, String type, String more, List<Item> items) {
            this.title = title;
            this.type = type;
            this.more = more;
            this.items = items;
        }
    }

    static final class Page {
        String title;
        String subtitle;
        String link;
        final List<Section> sections = new ArrayList<>();
    }

    // ---- JSON text, with objects that may repeat a key

    static final class Obj {
        final List<String> keys = new ArrayList<>();
        final List<Object> values = new ArrayList<>();

        Obj put(String key, Object value) {
            keys.add(key);
            values.add(value);
            return this;
        }
    }

    static Obj obj(Object... keysAndValues) {
        Obj object = new Obj();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Obj) {
            Obj object = (Obj) value;
            out.append('{');
            for (int i = 0; i < object.keys.size(); i++) {
                out.append(i == 0 ? "" : ",");
                write(out, object.keys.get(i));
                out.append(':');
                write(out, object.values.get(i));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                out.append(i == 0 ? "" : ",");
                write(out, list.get(i));
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String stripSuffix(String name) {
        int dot = name.lastIndexOf('.');
        return URLDecoder.decode(dot < 0 ? name : name.substring(0, dot), StandardCharsets.UTF_8);
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}
