/*
 * Runs one of five jobs, chosen by the type code given at construction, when this Callable is
 * invoked. Four of the jobs POST a JSON payload built by SettingsDefaults through HttpClient. They
 * then parse a status-200 reply with JsonParser and walk fixed nested JsonObject paths to fill
 * MediaItem, SimpleMedia or SearchResult objects. For any other status they only log it and return
 * an empty result. A non-empty token marks a follow-up page: it is spliced into the URL and
 * switches parsing to a different reply layout, while paging strings found in the reply are stored
 * in SearchResult.code or MediaItem.extra. The fifth job copies a file from a path resolved from
 * the token to the path in query.
 */
package app.search2

import app.music.util.AnalyticsUtils
import app.callback.PipelineBuilder
import app.callback.SettingsDefaults
import app.json.util.JsonIterators
import app.core.HashUtils
import app.core.Logger2
import com.grack.nanojson.JsonObject
import app.json.NestedFieldReader
import app.media.util.getNestedString
import app.media.util.logNestedValues
import app.media.util.verifyNestedKey
import app.model.ItemType
import app.model.MediaItem
import app.model.Quality
import app.model.SearchResult
import app.model.SimpleMedia
import app.model.SimpleMedia as SubscribeItem
import app.json.parser.JsonParser
import app.net.HttpClient
import app.parse.RendererParser
import app.text.StringDecoder
import app.util.AppUtils
import com.bumptech.glide.AppHelpers
import com.uband.mp3.and.R
import huam.hero.offline.roplix.Xixi1App
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.AbstractCollection
import java.util.concurrent.Callable
import app.download.DownloadHelper

/**
 * The three constructor values are the only state, and each job reads them differently. The
 * network jobs use token as a paging value and query as the search text. saveStream uses token to
 * resolve the source file and query as the destination path. type selects the job.
 */
class ResultTask(
    val token: String?,
    val query: String?,
    val type: Int
) : Callable<Any> {

    /**
     * The return type depends on type, so the caller must cast to match. TYPE_SEARCH gives
     * List<MediaItem>, TYPE_RECOMMEND gives List<SimpleMedia>, TYPE_QUERY and every unlisted code
     * give SearchResult, and TYPE_SAVE_STREAM gives Boolean. Exceptions from parsing, casting or
     * I/O are not caught here and leave call unchanged.
     */
    override fun call(): Any {
        return when (type) {
            TYPE_SAVE_STREAM -> saveStream()
            TYPE_RECOMMEND -> loadRecommend()
            TYPE_QUERY -> loadResult()
            TYPE_SEARCH -> loadSearch()
            else -> loadChannel()
        }
    }

    /**
     * 搜索
     */
    private fun loadSearch(): List<MediaItem> {
        val tag = Logger2.TAG

        // Logs a fixed message from StringDecoder before any network work starts.
        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val results = ArrayList<MediaItem>()

        val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // When HashUtils.isEmpty reports the token as not empty, the URL becomes base, then a
        // StringDecoder piece, then the token, then another piece. Otherwise the base is used as
        // is, which selects the first-page request.
        val url = if (!HashUtils.isEmpty(token)) {
            StringBuilder(base)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(token)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
        } else {
            base
        }

        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val data = SettingsDefaults.buildJsonPayload()
        // The query goes into the payload under an attribute name from StringDecoder. Only the
        // payload's secondary part is serialized by AppHelpers.toJson and sent; Kotlin's
        // toByteArray encodes it as UTF-8.
        data.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val reply = client.post(url, headers, AppHelpers.toJson(data.secondary).toByteArray())

        // Only status 200 is parsed; any other status falls to the log call at the end and an
        // empty list is returned.
        if (reply.status == 200) {
            val html = reply.respStr as String

            // A first page (no token) has a root object with up to two optional sections. A
            // follow-up page uses a different layout that starts from an array, so the two
            // branches share no path code.
            if (HashUtils.isEmpty(token)) {
                val root = (JsonParser.getInstance().parse(html) as JsonObject)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // 最匹配的单曲
                if (root.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    // The best-match group is built only when its key exists. Its path takes
                    // element 0 at each of three array levels, so only the first entry at each
                    // level is read.
                    val item = MediaItem()
                    item.kind = ItemType.TRACK
                    item.title = Xixi1App.getContext().getString(R.string.best_result)
                    val medias = ArrayList<SimpleMedia>()
                    val array = root.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    // JsonIterators walks the entries of the object reached above; each entry is
                    // cast to JsonObject, so an entry of another type would throw
                    // ClassCastException.
                    val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), array)

                    while (iterator.hasNext()) {
                        val entry = iterator.next() as JsonObject
                        // Entries without the renderer key are skipped, so medias can be shorter
                        // than the walked list. This group is added to results even when medias
                        // ends up empty.
                        if (entry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val renderer = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val media = SimpleMedia()
                            media.kind = ItemType.TRACK
                            // Track fields come from the AppHelpers song readers, and no image is
                            // set here, unlike the video entries filled by DownloadHelper below.
                            media.masterId = AppHelpers.readSongId(renderer)
                            media.songName = AppHelpers.readSongTitle(renderer)
                            media.artistName = AppHelpers.readSongArtist(renderer)
                            media.playDuration = AppHelpers.readSongDuration(renderer)
                            media.releaseDate = AppHelpers.readSongDate(renderer)
                            medias.add(media)
                        }
                    }
                    item.items = medias
                    results.add(item)
                }

                // 相关视频
                if (root.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    // The related-videos section holds an array of groups. A group can be a video
                    // shelf, which fills medias, or a group carrying a string that is kept in
                    // item.extra.
                    val groups = root.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val item = MediaItem()
                    item.kind = ItemType.VIDEO
                    item.title = Xixi1App.getContext().getString(R.string.about_video)
                    val medias = ArrayList<SimpleMedia>()
                    // Groups are visited in array order. A later group that carries the extra key
                    // overwrites any extra set by an earlier one, so item.extra holds the last
                    // such value.
                    for (group in groups as AbstractCollection<JsonObject>) {
                        // A group must have the shelf key and fail isContinuation before its
                        // entries are read. A group that has both keys is handled by the extra
                        // branch below instead.
                        if (group.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !isContinuation(group)) {
                            val shelf = group.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val iterator1 = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                            while (iterator1.hasNext()) {
                                val entry = iterator1.next() as JsonObject
                                if (entry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    val renderer = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    val media = SimpleMedia()
                                    media.kind = ItemType.VIDEO
                                    media.masterId = DownloadHelper.rendererId(renderer)
                                    media.songName = DownloadHelper.rendererTitle(renderer)
                                    media.image = DownloadHelper.rendererImage(renderer)
                                    media.artistName = DownloadHelper.rendererArtist(renderer)
                                    media.playDuration = DownloadHelper.rendererDuration(renderer)
                                    media.releaseDate = DownloadHelper.rendererDate(renderer)
                                    medias.add(media)
                                }
                            }
                            // Skipping to the next group here keeps a shelf group from also being
                            // checked for the extra key.
                            continue
                        }
                        if (group.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            // The extra string is read four levels down. Any missing level returns
                            // null from getObject, and the next getObject call then throws a
                            // NullPointerException.
                            item.extra =
                                group.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    item.items = medias
                    // Unlike the best-match group, the video group is added only when at least one
                    // entry produced a media; for example, zero renderers found means results
                    // holds only the best-match item, if any.
                    if (medias.size > 0) results.add(item)
                }
            } else {
                // Follow-up layout: take the first object of a top-level array, step into one
                // object, and take the array of groups inside it.
                val contents = (JsonParser.getInstance().parse(html) as JsonObject)
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // One untitled MediaItem collects the follow-up page. Its items list is reassigned
                // for each shelf group, so after the loop it holds the list built from the last
                // shelf group seen.
                val item = MediaItem()
                item.kind = ItemType.VIDEO
                for (group in contents as Iterable<JsonObject>) {
                    if (group.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !isContinuation(group)) {
                        val entries = group
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val medias = ArrayList<SimpleMedia>()
                        for (entry in entries as AbstractCollection<JsonObject>) {
                            if (entry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val renderer = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val media = SimpleMedia()
                                media.kind = ItemType.VIDEO
                                media.masterId = DownloadHelper.rendererId(renderer)
                                media.songName = DownloadHelper.rendererTitle(renderer)
                                media.image = DownloadHelper.rendererImage(renderer)
                                media.artistName = DownloadHelper.rendererArtist(renderer)
                                // Follow-up video entries are tagged Quality.HD; the first-page
                                // video entries above get no quality tag.
                                media.qualityTag = Quality.HD
                                media.playDuration = DownloadHelper.rendererDuration(renderer)
                                media.releaseDate = DownloadHelper.rendererDate(renderer)
                                medias.add(media)
                            }
                        }
                        item.items = medias
                        continue
                    }
                    // As on the first page, the last group carrying this key decides item.extra.
                    if (group.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        item.extra = group.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                // The item is added even when no shelf group was found. A status-200 follow-up
                // therefore returns a list with exactly one item, whose items may be unset.
                results.add(item)
            }
        } else {
            // The HTTP status number is appended to a StringDecoder message for the log; no
            // exception is raised for a failed request.
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reply.status)
        }

        return results
    }

    /** A group that carries the next page's token: under its renderer an object (the command), where a shelf holds its list only. */
    private fun isContinuation(group: JsonObject): Boolean =
        group.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) != null

    /**
     * Recommendations are fetched from the base URL plus SettingsDefaults.ENDPOINTS[0], with no
     * token in the URL and no paging. Both token and query travel inside the payload instead.
     */
    private fun loadRecommend(): List<SubscribeItem> {
        val name = SettingsDefaults.defaultKey
        val tag = Logger2.TAG

        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val results = ArrayList<SubscribeItem>()

        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]

        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val data = SettingsDefaults.buildJsonPayload()
        // token and query are put under two different attribute names from StringDecoder; call
        // order here matches the order the payload is serialized from, whatever putAttribute does
        // with it.
        data.putAttribute(token, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        data.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val response = client.post(url, headers, AppHelpers.toJson(data.secondary).toByteArray())

        if (response.status == 200) {
            val resp = response.respStr as String

            // DownloadHelper.findArray is applied twice. First it finds an array in the root, then
            // it takes that array's first object, then it finds the array of blocks inside it.
            val blocks = DownloadHelper.findArray(
                DownloadHelper.findArray(
                    JsonParser.getInstance().parse(resp) as JsonObject,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // Only blocks with the shelf key are read. Each walked entry is unwrapped one level by
            // getObject before its fields are read.
            for (block in blocks as Iterable<JsonObject>) {
                if (block.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val shelf = block.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                    while (iterator.hasNext()) {
                        val entry = (iterator.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val resource = SubscribeItem()
                        val readerTag = NestedFieldReader.TAG
                        // Each of title, image and subtitle is read inside its own try. A missing
                        // or mistyped part of one field therefore logs the exception and leaves
                        // that field as an empty string without losing the others. A missing title
                        // key gives an empty title without logging.
                        val title: String? = try {
                            if (entry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } else {
                                ""
                            }
                        } catch (e: Exception) {
                            Logger2.error(NestedFieldReader.TAG, e)
                            ""
                        }
                        resource.title = title
                        // The image is the string field of the first element of an array inside
                        // the entry; an empty or missing array lands in the catch and yields an
                        // empty string.
                        val image: String? = try {
                            entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } catch (e: Exception) {
                            Logger2.error(NestedFieldReader.TAG, e)
                            ""
                        }
                        resource.image = image
                        // The subtitle joins a string field from every element of an array with no
                        // separator. For example, pieces "ab" and "cd" give "abcd", and an empty
                        // array gives an empty string.
                        val subtitle: String = try {
                            val builder = StringBuilder()
                            val iterator1 = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).iterator()
                            while (iterator1.hasNext()) {
                                builder.append(
                                    (iterator1.next() as JsonObject)
                                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                )
                            }
                            builder.toString()
                        } catch (e: Exception) {
                            Logger2.error(NestedFieldReader.TAG, e)
                            ""
                        }
                        resource.subtitle = subtitle
                        // The key and artist values come from RendererParser on the same unwrapped
                        // entry; unlike title, image and subtitle, these two calls are outside any
                        // try, so an exception from them leaves the whole method.
                        resource.key = RendererParser.readId(entry)
                        resource.artist = RendererParser.readImage(entry)
                        results.add(resource)
                    }
                }
            }
        } else {
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.status)
        }

        return results
    }

    /**
     * 查询
     */
    private fun loadResult(): SearchResult {
        val name = SettingsDefaults.defaultKey
        val tag = Logger2.TAG

        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val searchResult = SearchResult()
        val results = ArrayList<SimpleMedia>()

        // The URL is built as in loadSearch, but the base has SettingsDefaults.ENDPOINTS[0]
        // appended first.
        val base = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val url = if (!HashUtils.isEmpty(token)) {
            StringBuilder(base)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(token)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
        } else {
            base
        }
        // query!! throws NullPointerException when query is null. A fixed prefix is prepended only
        // when the query does not already start with it, so a query that already has it is not
        // doubled.
        val text = if (!query!!.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + query
        } else {
            query
        }

        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val data = SettingsDefaults.buildJsonPayload()
        data.putAttribute(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val reply = client.post(url, headers, AppHelpers.toJson(data.secondary).toByteArray())

        if (reply.status == 200) {
            val body = reply.respStr as String

            val rootObj = JsonParser.getInstance().parse(body) as JsonObject

            // 基本信息获取
            if (rootObj.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val basicInfo = rootObj.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                searchResult.title = AppUtils.readHeaderTitle(basicInfo)
                AppUtils.readHeaderSubtitle(basicInfo)
                searchResult.resultCount = AppUtils.readResultCount(basicInfo)
                AppUtils.readHeaderImage(basicInfo)
                AppUtils.readHeaderBadge(basicInfo)
            }

            // On a first page the contents object is four levels deep. Each section with the shelf
            // key is walked, and every item in the shelf is unwrapped one level to its renderer.
            if (HashUtils.isEmpty(token)) {
                val contents = rootObj.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), contents)
                while (iterator.hasNext()) {
                    val section = iterator.next() as JsonObject
                    if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val shelf = section.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val iterator1 = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                        while (iterator1.hasNext()) {
                            val renderer = (iterator1.next() as JsonObject)
                                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // Items for which readType returns null are skipped before any media
                            // is built; the label is otherwise only written to the debug log.
                            val label = RendererParser.readType(renderer)
                            if (label == null) {
                                continue
                            }
                            val media = SimpleMedia()
                            media.masterId = RendererParser.readId(renderer)
                            media.image = RendererParser.readImage(renderer)
                            media.songName = RendererParser.readTitle(renderer)
                            media.artistName = RendererParser.readSubtitle(renderer)
                            media.qualityTag = Quality.HD
                            val logTag = Logger2.TAG
                            Logger2.debug(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label)
                            // Every accepted item is stored as ItemType.TRACK whatever its label
                            // was.
                            media.kind = ItemType.TRACK
                            // Items with an empty id are left out of the results but still logged
                            // below, so the log can list more items than entries holds.
                            if (!HashUtils.isEmpty(media.masterId)) {
                                results.add(media)
                            }
                            Logger2.info(
                                logTag,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.songName +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.kind
                            )
                        }
                        // A shelf with the paging key sets searchResult.code from the first
                        // element of the array that findArray locates. With several such shelves,
                        // the last one wins, and that value is the token for the next page.
                        if (shelf.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            searchResult.code = DownloadHelper.findArray(
                                shelf,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).getObject(0)
                                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            } else if (rootObj.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val shelf = rootObj.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // This branch reads a single shelf directly under the root. The item handling
                // repeats the first-page loop: null labels are skipped, items are tagged HD and
                // TRACK, and items with an empty id are dropped.
                val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                while (iterator.hasNext()) {
                    val renderer = (iterator.next() as JsonObject)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val label = RendererParser.readType(renderer)
                    if (label == null) {
                        continue
                    }
                    val media = SimpleMedia()
                    media.masterId = RendererParser.readId(renderer)
                    media.image = RendererParser.readImage(renderer)
                    media.songName = RendererParser.readTitle(renderer)
                    media.artistName = RendererParser.readSubtitle(renderer)
                    media.qualityTag = Quality.HD
                    val logTag = Logger2.TAG
                    Logger2.debug(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label)
                    media.kind = ItemType.TRACK
                    if (!HashUtils.isEmpty(media.masterId)) {
                        results.add(media)
                    }
                    Logger2.info(
                        logTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.songName +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.kind
                    )
                }
                // The next-page code is read the same way as on the first page, so a caller can
                // keep paging until a reply no longer carries it.
                if (shelf.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    searchResult.code = DownloadHelper.findArray(
                        shelf,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        } else {
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reply.status)
        }

        // entries is set on every path, so a failed request returns a SearchResult with an empty
        // list rather than an unset one.
        searchResult.entries = results
        return searchResult
    }

    /**
     * This is the fallback for any type code outside 0 to 3. Request building matches loadResult
     * but without the endpoint suffix. Parsing uses the AppUtils video readers and tags items
     * Quality.SQ.
     */
    private fun loadChannel(): SearchResult {
        val tag = Logger2.TAG

        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val searchResult = SearchResult()
        val results = ArrayList<SimpleMedia>()

        val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = if (!HashUtils.isEmpty(token)) {
            StringBuilder(base)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(token)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
        } else {
            base
        }
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // prefix is used only for the check. The text that is prepended comes from a separate
        // StringDecoder call, and query!! throws when query is null.
        val text = if (!query!!.startsWith(prefix)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + query
        } else {
            query
        }

        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val data = SettingsDefaults.buildJsonPayload()
        data.putAttribute(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val reply = client.post(url, headers, AppHelpers.toJson(data.secondary).toByteArray())

        if (reply.status == 200) {
            val body = reply.respStr as String

            val rootObj = JsonParser.getInstance().parse(body) as JsonObject

            if (rootObj.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val basicInfo = rootObj.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Only the title is kept from the header. The two calls after it run on the same
                // object, but their return values are not stored.
                searchResult.title = getNestedString(basicInfo)
                logNestedValues(basicInfo)
                verifyNestedKey(basicInfo)
            }

            if (HashUtils.isEmpty(token)) {
                // First-page contents are reached through two findArray steps, each followed by
                // taking element 0, then one more object lookup. An empty array at either step
                // leaves nothing to walk.
                val contents = DownloadHelper.findArray(
                    DownloadHelper.findArray(
                        rootObj,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).getObject(0),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), contents)
                while (iterator.hasNext()) {
                    val section = iterator.next() as JsonObject
                    if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val shelf = section.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val iterator1 = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                        while (iterator1.hasNext()) {
                            val renderer = (iterator1.next() as JsonObject)
                                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val media = SimpleMedia()
                            // Unlike loadResult, there is no readType filter here: every walked
                            // renderer builds a media, and only an empty id keeps it out of
                            // results.
                            media.masterId = AppUtils.readVideoId(renderer)
                            media.image = AppUtils.readVideoImage(renderer)
                            media.songName = AppUtils.readVideoTitle(renderer)
                            media.artistName = AppUtils.readVideoArtist(renderer)
                            media.qualityTag = Quality.SQ
                            media.kind = ItemType.TRACK
                            if (!HashUtils.isEmpty(media.masterId)) {
                                results.add(media)
                            }
                            Logger2.info(
                                Logger2.TAG,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.songName +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + media.kind
                            )
                        }
                        if (shelf.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            searchResult.code = DownloadHelper.findArray(
                                shelf,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).getObject(0)
                                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            } else if (rootObj.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val shelf = rootObj.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The follow-up loop builds the same SQ track entries but writes no per-item log
                // line.
                val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), shelf)
                while (iterator.hasNext()) {
                    val renderer = (iterator.next() as JsonObject)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val media = SimpleMedia()
                    media.masterId = AppUtils.readVideoId(renderer)
                    media.image = AppUtils.readVideoImage(renderer)
                    media.songName = AppUtils.readVideoTitle(renderer)
                    media.artistName = AppUtils.readVideoArtist(renderer)
                    media.qualityTag = Quality.SQ
                    media.kind = ItemType.TRACK
                    if (!HashUtils.isEmpty(media.masterId)) {
                        results.add(media)
                    }
                }
                // As on the first page, the last shelf holding the paging key sets
                // searchResult.code.
                if (shelf.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    searchResult.code = DownloadHelper.findArray(
                        shelf,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        } else {
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reply.status)
        }

        searchResult.entries = results
        return searchResult
    }

    /**
     * 复制文件
     */
    private fun saveStream(): Boolean {
        // The source path comes from AppInfo.resolvePath applied to the token, and the destination
        // is query used directly as a path. FileOutputStream creates or truncates that file before
        // any bytes are read.
        val input = FileInputStream(AppInfo.resolvePath(token))

        val fileOutputStream = FileOutputStream(query)
        // A 1024-byte buffer bounds each read; the number of bytes returned by read, not the
        // buffer size, decides how much is written.
        val buf = ByteArray(1024)

        // The loop copies until read returns -1 at end of stream. For example, a 2500-byte file is
        // written as 1024, 1024 and then 452 bytes.
        do {
            val read = input.read(buf)
            if (read != -1) {
                fileOutputStream.write(buf, 0, read)
            } else break
        } while (true)

        // The input is closed first, then the output is flushed and closed. These steps run only
        // when the copy completes, and any I/O exception leaves call before reaching them.
        input.close()
        fileOutputStream.flush()
        fileOutputStream.close()

        // The result is always true when the method returns; failures surface only as exceptions
        // from call.
        return true
    }

    /**
     * These codes select the job in call. Any other value, such as 4 or -1, runs loadChannel.
     */
    companion object {

        const val TYPE_SAVE_STREAM = 0
        const val TYPE_RECOMMEND = 1
        const val TYPE_QUERY = 2
        const val TYPE_SEARCH = 3
    }
}
