/*
 * Runs one of six remote lookups selected by `type` and turns the JSON reply into app model
 * objects. `call()` dispatches to a private method, and every method follows the same path: build
 * a request body or URL, send it through the `HttpClient` singleton, and act only on status 200.
 * On success it parses the body and walks nested objects with `DownloadHelper` and
 * `RendererParser`, then collects `Movie`, `Content`, `MediaItem` or `String` results. The only
 * state shared across methods is the constructor's `query` and `type`, plus the token that
 * `searchYtm` writes to `AppCache`. `loadAlbum` needs two requests in order, because the second
 * request carries tokens read from the first reply.
 */
package app.callback

import app.core.AppPrefs as AppCache
import app.core.HashUtils as AppStrings
import app.core.Logger2
import app.db.binding.DataRepository
import com.grack.nanojson.JsonArray
import com.grack.nanojson.JsonObject
import com.grack.nanojson.JsonParserException as JsonParseException
import app.json.parser.JsonParser
import app.json.util.JsonIterators
import app.model.Content
import app.model.ChartType
import app.model.ContentDetail
import app.model.Group
import app.model.ItemType
import app.model.MediaItem
import app.model.Movie
import app.model.Quality
import app.model.Tags
import app.net.HttpClient
import app.net.HttpRequest
import app.parse.RendererParser
import app.request.RequestBuilder
import app.text.StringDecoder
import com.bumptech.glide.AppHelpers
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.Callable
import app.download.DownloadHelper

/**
 * A single-use `Callable`: `query` is the text or id sent with the request, and `type` picks which
 * lookup `call()` performs.
 */
class FetchTask(
    @JvmField val query: String?,
    @JvmField val type: Int
) : Callable<Any?> {

    /**
     * Selector values for `type`. Any other value, for example 7, falls through to
     * `fetchSuggestions`.
     */
    companion object {
        private const val TYPE_SEARCH = 0
        private const val TYPE_BROWSE = 1
        private const val TYPE_ALBUM = 2
        private const val TYPE_PLAYLIST = 3
        private const val TYPE_LYRICS = 4
    }

    /**
     * Each branch returns a different type, so callers must cast by `type`: 0 gives `Tags`, 1
     * gives `Group`, 2 gives `Movie`, 3 gives `ArrayList<MediaItem>`, 4 gives `Tags`, and anything
     * else gives `ArrayList<String>`.
     */
    @Throws(IOException::class, JsonParseException::class)
    override fun call(): Any? {
        return when (type) {
            TYPE_SEARCH -> searchYtm()
            TYPE_BROWSE -> browseYtm()
            TYPE_ALBUM -> loadAlbum()
            TYPE_PLAYLIST -> fetchEntries()
            TYPE_LYRICS -> lyrics()
            else -> fetchSuggestions()
        }
    }

    /**
     * Posts a search, or a default listing when `query` is empty, and turns each shelf of the
     * reply into a `Movie` whose items are `Content` entries. It returns a `Tags` holding the
     * shelves and an optional caption.
     */
    private fun searchYtm(): Tags {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val base = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val str = query
        // With a non-empty query such as "abc", the endpoint becomes base + fragment1 + "abc" +
        // fragment2 + "abc" + fragment3, so the query appears twice and is inserted as given. A
        // null or empty query leaves the endpoint as the base.
        val endpoint = if (!AppStrings.isEmpty(str)) {
            StringBuilder(base)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(str)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(str)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .toString()
        } else {
            base
        }
        val client = HttpClient.getInstance()
        // Headers and the JSON body skeleton come from `SettingsDefaults`. The body is completed
        // below before it is serialized.
        val headers = SettingsDefaults.buildHeaders()
        val payload = SettingsDefaults.buildJsonPayload()
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        payload.putAttribute(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        // Only `payload.secondary` is serialized. Kotlin's `toByteArray()` encodes the JSON text
        // as UTF-8.
        val response = client.post(endpoint, headers, AppHelpers.toJson(payload.secondary).toByteArray())
        // Created before the status check, so a non-200 reply yields an empty `Tags` rather than
        // an exception.
        val data = Tags()
        if (response.code == 200) {
            val body = response.getBody()
            val status = JsonParser.getInstance().parse(body) as JsonObject
            // The token is saved only when both the outer object and its inner key are present and
            // the value is non-empty. It goes into `AppCache`, where it outlives this task.
            if (status.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                && status.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                val token = status.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (!AppStrings.isEmpty(token)) {
                    AppCache.setToken(token)
                }
            }
            val items: JsonArray
            // The reply shape depends on whether a query was sent. With no query, the section is
            // searched inside the first element of a found array. With a query, the section is
            // searched from the root. Both paths then read the same item array and optional
            // caption.
            if (AppStrings.isEmpty(str)) {
                val section = DownloadHelper.findValue(
                    DownloadHelper.findArray(status, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JsonObject::class.java
                ) as JsonObject
                items = DownloadHelper.findArray(section, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The caption is taken from the first element of its array, and only when the
                // section carries that key. Otherwise the `Tags` has no caption set.
                if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    data.setCaption(
                        DownloadHelper.findArray(section, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            } else {
                val section = DownloadHelper.findValue(
                    status,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JsonObject::class.java
                ) as JsonObject
                items = DownloadHelper.findArray(section, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    data.setCaption(
                        DownloadHelper.findArray(section, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            }
            val resultsList = ArrayList<Movie>()
            // Every item is cast to `JsonObject`, so a non-object entry ends the call with a
            // `ClassCastException`. Items lacking the shelf key are skipped without producing a
            // `Movie`.
            for (item in items) {
                val result = Movie()
                // Every shelf starts as `DIRECT_ITEMS`. The revision check further down can switch
                // it to `ARRAY_ITEMS`.
                result.setStatus(ChartType.DIRECT_ITEMS)
                val shelf = item as JsonObject
                if (shelf.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val shelfOrSection = shelf.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (shelfOrSection.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        // A revision value that does not parse as an integer is logged and left
                        // unset, and the shelf is still processed.
                        try {
                            result.setRevision(
                                Integer.valueOf(
                                    shelfOrSection.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                )
                            )
                        } catch (e: Exception) {
                            Logger2.errorWithThrowable(Logger2.defaultTag, e)
                        }
                    }
                    if (shelfOrSection.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val sectionText = shelfOrSection.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Link and subtitle come from the same header object, read by the two
                        // `DownloadHelper` helpers.
                        result.setLink(DownloadHelper.headerTitle(sectionText))
                        result.setSubtitle(DownloadHelper.headerSubtitle(sectionText))
                    }
                    Logger2.error(
                        Logger2.defaultTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result.getLink()
                    )
                    val contentsContainer = shelfOrSection.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val contentsList = ArrayList<Content>()
                    for (contentItem in contentsContainer) {
                        // Declared `var` because the object may be swapped for a fresh `Content`
                        // or a `ContentDetail` before its fields are filled.
                        var singleContent = Content()
                        val content = contentItem as JsonObject
                        if (content.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val contentRenderer = content.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // The first renderer form is read through `AppHelpers`. An empty type
                            // string maps to `TYPE_NONE` instead of being passed to `resolveType`.
                            val contentType = AppHelpers.readItemType(contentRenderer)
                            if (AppStrings.isEmpty(contentType)) {
                                singleContent.setKind(ItemType.TYPE_NONE)
                            } else {
                                singleContent.setKind(SettingsDefaults.resolveType(contentType))
                            }
                            AppHelpers.readItemNote(contentRenderer)
                            // When the shelf's revision equals 4, the content is replaced by a
                            // fresh one of kind `TRACK`, dropping the kind set just above. The
                            // shelf itself becomes `TRACK` with status `ARRAY_ITEMS`. The check
                            // reads shelf-wide state but runs once per content item.
                            if (result.getRevision() == 4) {
                                singleContent = Content()
                                val track = ItemType.TRACK
                                singleContent.setKind(track)
                                result.setKind(track)
                                result.setStatus(ChartType.ARRAY_ITEMS)
                            }
                            // A `LINK` type replaces the object again with a `ContentDetail`
                            // carrying a note. This replacement runs after the revision swap, so
                            // for a revision-4 shelf the object briefly becomes `LINK`. The
                            // `ARRAY_ITEMS` loop further down resets it to `TRACK`.
                            if (!AppStrings.isEmpty(contentType)) {
                                val kind = SettingsDefaults.resolveType(contentType)
                                val link = ItemType.LINK
                                if (kind == link) {
                                    val detail = ContentDetail()
                                    singleContent = detail
                                    singleContent.setKind(link)
                                    detail.setNote(AppHelpers.readItemNote(contentRenderer))
                                }
                            }
                            // Key, title, subtitle and image are copied onto whichever object
                            // survived the replacements above, so a replaced object never carries
                            // stale fields.
                            singleContent.setKey(AppHelpers.readItemId(contentRenderer))
                            singleContent.setTitle(AppHelpers.readItemTitle(contentRenderer))
                            singleContent.setSubtitle(AppHelpers.readItemSubtitle(contentRenderer))
                            singleContent.setArtist(AppHelpers.readItemImage(contentRenderer))
                            singleContent.setQuality(Quality.STANDARD)
                        } else if (content.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val contentRenderer2 = content.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val contentType = RendererParser.readType(contentRenderer2)
                            if (AppStrings.isEmpty(contentType)) {
                                singleContent.setKind(ItemType.TYPE_NONE)
                            } else {
                                singleContent.setKind(SettingsDefaults.resolveType(contentType))
                            }
                            val link = RendererParser.readNote(contentRenderer2)
                            // An entry with no type becomes `SECTION` only if it has the extra key
                            // and its non-empty note equals `PipelineBuilder.decodedLabel`.
                            // Otherwise it keeps `TYPE_NONE`.
                            if (AppStrings.isEmpty(contentType)
                                && contentRenderer2.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                && !AppStrings.isEmpty(link) && PipelineBuilder.decodedLabel == link
                            ) {
                                singleContent = Content()
                                singleContent.setKind(ItemType.SECTION)
                            }
                            // `resolveType` is called here even when `contentType` is empty. The
                            // `SECTION` kind set above is replaced only if that call yields
                            // `LINK`.
                            val kind = SettingsDefaults.resolveType(contentType)
                            val linkType = ItemType.LINK
                            if (kind == linkType) {
                                val detail = ContentDetail()
                                singleContent = detail
                                singleContent.setKind(linkType)
                                detail.setNote(RendererParser.readNote(contentRenderer2))
                            }
                            singleContent.setKey(RendererParser.readKey(contentRenderer2))
                            singleContent.setArtist(RendererParser.readImage(contentRenderer2))
                            singleContent.setTitle(RendererParser.readTitle(contentRenderer2))
                            singleContent.setSubtitle(RendererParser.readByline(contentRenderer2))
                            singleContent.setQuality(Quality.STANDARD)
                            // This overwrites the subtitle set a few lines up. Artists and albums
                            // end with `readAltByline`, and every other kind keeps `readByline`.
                            if (SettingsDefaults.resolveType(contentType) != ItemType.ARTIST &&
                                SettingsDefaults.resolveType(contentType) != ItemType.ALBUM
                            ) {
                                singleContent.setSubtitle(RendererParser.readByline(contentRenderer2))
                            } else {
                                singleContent.setSubtitle(RendererParser.readAltByline(contentRenderer2))
                            }
                        }
                        // An entry is dropped only when it has both `TYPE_NONE` and an empty key.
                        // A `TYPE_NONE` entry that has a key is still added.
                        if (singleContent.getKind() == ItemType.TYPE_NONE &&
                            AppStrings.isEmpty(singleContent.getKey())
                        ) {
                            continue
                        }
                        contentsList.add(singleContent)
                    }
                    // Shelves whose contents were all dropped never reach `resultsList`.
                    if (contentsList.size > 0) {
                        result.setItems(contentsList)
                        // In an `ARRAY_ITEMS` shelf every item is forced to `TRACK`, including any
                        // `ContentDetail` created for links.
                        if (result.getStatus() == ChartType.ARRAY_ITEMS) {
                            for (content in result.getItems() as List<Content>) {
                                content.setKind(ItemType.TRACK)
                            }
                        }
                        resultsList.add(result)
                    }
                }
            }
            // Tags are set only inside the 200 branch, so a failed request returns `Tags` with no
            // shelves.
            data.setTags(resultsList)
        }
        return data
    }

    /**
     * Posts a browse request keyed by `query` and returns a `Group`. The group's title, subtitle
     * and link come from the reply root, and its items are one `Movie` per recognised entry.
     * Entries come in two shapes, and each shape's children become the movie's contents.
     */
    private fun browseYtm(): Group {
        val tag = Logger2.defaultTag
        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val parsedData = Group()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val payload = SettingsDefaults.buildJsonPayload()
        // `query` is added to the body here, unlike `searchYtm`, which puts it in the URL.
        payload.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val response = client.post(endpoint, headers, AppHelpers.toJson(payload.secondary).toByteArray())
        if (response.code == 200) {
            val body = response.body as String
            val part = JsonParser.getInstance().parse(body) as JsonObject
            parsedData.title = RendererParser.readId(part)
            parsedData.subtitle = RendererParser.readSubtitle(part)
            parsedData.setLink(RendererParser.readLink(part))
            // Entries are found in two steps: first locate an array, then take its first object,
            // then locate a second array inside that object.
            val dataList = DownloadHelper.findArray(
                DownloadHelper.findArray(part, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val chartItems = ArrayList<Movie>()
            for (chartItem in dataList) {
                val chartObject = Movie()
                val chart = chartItem as JsonObject
                // First shape: the entry's object serves both as the header source and as the
                // container iterated for children.
                if (chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val related = chart.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    chartObject.setTitle(RendererParser.readTitle(related))
                    chartObject.setLink(RendererParser.readLink(related))
                    // The movie is enabled, and gets author, description and an initial kind, only
                    // when the header key is present. The child loop can still replace the kind.
                    if (related.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        chartObject.enable()
                        chartObject.setAuthor(RendererParser.readFooter(related))
                        chartObject.setDescription(RendererParser.readDescription(related))
                        val types = RendererParser.readType(related)
                        if (AppStrings.isEmpty(types)) {
                            chartObject.setKind(ItemType.TYPE_NONE)
                        } else {
                            chartObject.setKind(SettingsDefaults.resolveType(types))
                        }
                    }
                    val contents = ArrayList<Content>()
                    val content = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), related)
                    while (content.hasNext()) {
                        // Each child is unwrapped one level by a fixed key before its fields are
                        // read.
                        val menuItem = (content.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val contentObject = Content()
                        contentObject.setKey(RendererParser.readKey(menuItem))
                        contentObject.setArtist(RendererParser.readImage(menuItem))
                        contentObject.setTitle(RendererParser.readTitle(menuItem))
                        contentObject.setQuality(Quality.STANDARD)
                        val href = RendererParser.readType(menuItem)
                        if (SettingsDefaults.resolveType(href) != ItemType.ARTIST &&
                            SettingsDefaults.resolveType(href) != ItemType.ALBUM
                        ) {
                            contentObject.setSubtitle(RendererParser.readByline(menuItem))
                        } else {
                            contentObject.setSubtitle(RendererParser.readAltByline(menuItem))
                        }
                        Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + href)
                        // The chart's kind is overwritten by every child, so it ends with the last
                        // child's kind. For example, with children of type ALBUM, ALBUM and then
                        // one with an empty type, the chart becomes `TYPE_NONE`. Its items are
                        // then not set, even though two children have keys.
                        if (AppStrings.isEmpty(href)) {
                            val none = ItemType.TYPE_NONE
                            contentObject.setKind(none)
                            chartObject.setKind(none)
                        } else {
                            contentObject.setKind(SettingsDefaults.resolveType(href))
                            chartObject.setKind(SettingsDefaults.resolveType(href))
                        }
                        // Keyless children are not kept, but they have already changed the chart's
                        // kind above.
                        if (!AppStrings.isEmpty(contentObject.getKey())) {
                            contents.add(contentObject)
                        }
                    }
                    if (chartObject.getKind() != ItemType.TYPE_NONE && contents.size > 0) {
                        chartObject.setItems(contents)
                    }
                    // A chart is added only when `getItems()` is non-null. The code relies on this
                    // to tell whether `setItems` ran just before.
                    if (chartObject.getItems() != null) {
                        chartItems.add(chartObject)
                    }
                    continue
                }
                // Second shape: the header sits two objects deep, while the type is still read
                // from the outer object.
                if (chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val related = chart.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val header = related.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    chartObject.setTitle(RendererParser.readTitle(header))
                    chartObject.setLink(RendererParser.readLink(header))
                    if (header.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        chartObject.enable()
                        chartObject.setAuthor(RendererParser.readFooter(header))
                        chartObject.setDescription(RendererParser.readDescription(header))
                        val types = RendererParser.readType(related)
                        if (AppStrings.isEmpty(types)) {
                            chartObject.setKind(ItemType.TYPE_NONE)
                        } else {
                            chartObject.setKind(SettingsDefaults.resolveType(types))
                        }
                    }
                    val contents = ArrayList<Content>()
                    val content = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), related)
                    while (content.hasNext()) {
                        val menuItem = (content.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Children of this shape are `ContentDetail` objects, so they also carry a
                        // note.
                        val contentObject = ContentDetail()
                        contentObject.setKey(RendererParser.readKey(menuItem))
                        contentObject.setArtist(RendererParser.readImage(menuItem))
                        contentObject.setTitle(RendererParser.readTitle(menuItem))
                        contentObject.setSubtitle(RendererParser.readByline(menuItem))
                        contentObject.setNote(RendererParser.readNote(menuItem))
                        contentObject.setQuality(Quality.STANDARD)
                        val href = RendererParser.readType(menuItem)
                        if (SettingsDefaults.resolveType(href) != ItemType.ARTIST &&
                            SettingsDefaults.resolveType(href) != ItemType.ALBUM
                        ) {
                            contentObject.setSubtitle(RendererParser.readByline(menuItem))
                        } else {
                            contentObject.setSubtitle(RendererParser.readAltByline(menuItem))
                        }
                        Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + href)
                        if (AppStrings.isEmpty(href)) {
                            val none = ItemType.TYPE_NONE
                            contentObject.setKind(none)
                            chartObject.setKind(none)
                        } else {
                            contentObject.setKind(SettingsDefaults.resolveType(href))
                            chartObject.setKind(SettingsDefaults.resolveType(href))
                        }
                        if (!AppStrings.isEmpty(contentObject.getKey())) {
                            contents.add(contentObject)
                        }
                    }
                    // The same kind and emptiness rules as the first shape decide whether the
                    // chart keeps its items.
                    if (chartObject.getKind() != ItemType.TYPE_NONE && contents.size > 0) {
                        chartObject.setItems(contents)
                    }
                    if (chartObject.getItems() != null) {
                        chartItems.add(chartObject)
                    }
                    continue
                }
                // Entries matching neither shape add nothing to `chartItems`.
                chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            parsedData.setItems(chartItems)
        } else {
            // A non-200 reply logs the code and returns the `Group` with nothing filled in.
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.code)
        }
        return parsedData
    }

    /**
     * Runs two requests in order. The first request, keyed by `query`, yields two tokens. The
     * second request sends `query` plus both tokens and returns a `Movie` whose items are the
     * tracks. The tokens are stored in `description` and `author`.
     */
    private fun loadAlbum(): Movie {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val payload = SettingsDefaults.buildJsonPayload()
        payload.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bytes = AppHelpers.toJson(payload.secondary as JsonObject).toByteArray()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val response = HttpClient.getInstance().post(endpoint, SettingsDefaults.buildHeaders(), bytes)
        val status = response.code
        // Both tokens stay empty strings if the first reply is not 200 or contains no matching
        // entry. The second request is still sent in that case.
        var token: String? = ""
        val secondaryToken: String?
        if (status == 200) {
            // Follows a fixed chain of nested keys and takes the first element of one array along
            // the way, so the reply must have exactly this layout.
            val list = (JsonParser.getInstance().parse(response.getBody()) as JsonObject)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), list)
            var lastToken: String? = ""
            // Only the last entry with the renderer key counts, because each match overwrites the
            // earlier values. Inside the loop, `token` temporarily holds the secondary value.
            while (iterator.hasNext()) {
                val entry = iterator.next() as JsonObject
                if (entry.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val renderer = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val value = RendererParser.readToken(renderer)
                    token = RendererParser.readSecondaryToken(renderer)
                    lastToken = value
                }
            }
            // This swaps the values into their final roles. If the last renderer gives `readToken`
            // "A" and `readSecondaryToken` "B", then `token` ends as "A" and `secondaryToken` ends
            // as "B".
            secondaryToken = token
            token = lastToken
        } else {
            secondaryToken = ""
        }
        // A fresh payload is built, so nothing from the first request body carries over. It
        // receives the query and both tokens.
        val builder = SettingsDefaults.buildJsonPayload()
        builder.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.putAttribute(token, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.putAttribute(secondaryToken, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val request = builder.secondary as JsonObject
        val data = Movie()
        val requestBytes = AppHelpers.toJson(request).toByteArray()
        val albumEndpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val albumResponse = HttpClient.getInstance().post(albumEndpoint, SettingsDefaults.buildHeaders(), requestBytes)
        if (albumResponse.getCode() == 200) {
            val body = albumResponse.getBody()
            val header = (JsonParser.getInstance().parse(body) as JsonObject)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            data.setTitle(RendererParser.readTitle(header))
            data.setSubtitle(RendererParser.readSubtitle(header))
            // Callers read the two tokens back from `description` and `author`, not from dedicated
            // fields.
            data.setDescription(token)
            data.setAuthor(secondaryToken)
            val sections = header.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val itemsList = ArrayList<Content>()
            // Every row becomes a `TRACK`, and rows with an empty key are dropped.
            for (section in sections) {
                val song = (section as JsonObject).getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val content = Content()
                content.setKey(RendererParser.readKey(song))
                content.setTitle(RendererParser.readTitle(song))
                content.setSubtitle(RendererParser.readByline(song))
                content.setArtist(RendererParser.readImage(song))
                content.setKind(ItemType.TRACK)
                content.setQuality(Quality.STANDARD)
                if (!AppStrings.isEmpty(content.getKey())) {
                    itemsList.add(content)
                }
            }
            data.setItems(itemsList)
        } else {
            // On failure the returned `Movie` is empty and no exception is raised.
            Logger2.error(
                Logger2.defaultTag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + albumResponse.getCode()
            )
        }
        return data
    }

    /**
     * Posts a request keyed by `query` and builds one `MediaItem` per usable entry. Entries come
     * in two shapes: a container with many children, or a single item built from the entry itself.
     */
    private fun fetchEntries(): ArrayList<MediaItem> {
        val tag = Logger2.defaultTag
        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val payload = SettingsDefaults.buildJsonPayload()
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str = query
        payload.putAttribute(str, key)
        val request = payload.secondary as JsonObject
        val items = ArrayList<MediaItem>()
        val bytes = AppHelpers.toJson(request).toByteArray()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SettingsDefaults.ENDPOINTS[0]
        val response = HttpClient.getInstance().post(endpoint, SettingsDefaults.buildHeaders(), bytes)
        if (response.code == 200) {
            val body = response.body as String
            // Same two-step lookup as `browseYtm`: locate an array, take its first object, then
            // locate the entry array inside it.
            val json = DownloadHelper.findArray(
                DownloadHelper.findArray(
                    JsonParser.getInstance().parse(body) as JsonObject,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val iterator = json.iterator()
            while (iterator.hasNext()) {
                val itemData = iterator.next()
                val data = itemData as JsonObject
                if (data.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val itemDetail = data.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // the last two entries are skipped
                    if (json.indexOf(itemData) >= json.size - 2) {
                        // With 5 entries, indices 3 and 4 are skipped. `indexOf` returns the first
                        // equal element, so a later entry equal to an earlier one gets the earlier
                        // index. Entries of the second shape are never subject to this check.
                        continue
                    }
                    val oneItem = MediaItem()
                    oneItem.title = RendererParser.readLink(itemDetail)
                    if (itemDetail.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        oneItem.enabled = true
                        // The thumbnail field receives the raw query string, not a value from the
                        // reply.
                        oneItem.thumbnail = str
                        oneItem.subtitle = RendererParser.readId(itemDetail)
                        oneItem.author = RendererParser.readDetail(itemDetail)
                    }
                    Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneItem.link)
                    val conts = ArrayList<Content>()
                    val components = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), itemDetail)
                    while (components.hasNext()) {
                        val contentObject = (components.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // A child with no kind is skipped, while the other children of the same
                        // entry are still processed.
                        val oneContent = RendererParser.readKind(contentObject) ?: continue
                        var content = Content()
                        if (SettingsDefaults.resolveType(oneContent) == ItemType.LINK) {
                            val detail = ContentDetail()
                            content = detail
                            detail.note = RendererParser.readDetail(contentObject)
                        }
                        content.id = RendererParser.readId(contentObject)
                        content.artist = RendererParser.readArtist(contentObject)
                        content.name = RendererParser.readName(contentObject)
                        content.subtitle = RendererParser.readSubtitle(contentObject)
                        // Items here use `Quality.DEFAULT`, whereas the other lookups use
                        // `STANDARD`.
                        content.quality = Quality.DEFAULT
                        val logTag = Logger2.defaultTag
                        Logger2.error(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneContent)
                        // As in `browseYtm`, the item's kind follows the last child. One trailing
                        // child with an empty kind makes the whole entry `TYPE_NONE`, and the
                        // entry is then discarded below.
                        if (AppStrings.isEmpty(oneContent)) {
                            val none = ItemType.TYPE_NONE
                            content.kind = none
                            oneItem.kind = none
                        } else {
                            content.kind = SettingsDefaults.resolveType(oneContent)
                            oneItem.kind = SettingsDefaults.resolveType(oneContent)
                        }
                        if (!AppStrings.isEmpty(content.id)) {
                            conts.add(content)
                        }
                        Logger2.info(
                            logTag,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.name +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.kind
                        )
                    }
                    // Artist entries are kept but disabled. `TYPE_NONE` entries are dropped before
                    // their children are attached.
                    val kind = oneItem.kind
                    if (kind == ItemType.ARTIST) {
                        oneItem.enabled = false
                    }
                    if (kind == ItemType.TYPE_NONE) {
                        continue
                    }
                    oneItem.items = conts
                    if (conts.size > 0) {
                        items.add(oneItem)
                    }
                    continue
                }
                // Second shape: the entry itself is the only content, so `conts` holds at most one
                // element.
                if (data.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val itemDetail = data.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val oneItem = MediaItem()
                    oneItem.title = RendererParser.readLink(itemDetail)
                    val conts = ArrayList<Content>()
                    // A missing kind here skips the whole entry, not just one child.
                    val oneContent = RendererParser.readKind(itemDetail) ?: continue
                    var content = Content()
                    if (SettingsDefaults.resolveType(oneContent) == ItemType.LINK) {
                        val detail = ContentDetail()
                        content = detail
                        detail.note = RendererParser.readDetail(itemDetail)
                    }
                    content.id = RendererParser.readId(itemDetail)
                    content.artist = RendererParser.readArtist(itemDetail)
                    content.name = RendererParser.readName(itemDetail)
                    content.subtitle = RendererParser.readSubtitle(itemDetail)
                    content.quality = Quality.DEFAULT
                    Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneContent)
                    // Whichever branch runs, both the content and the item end with
                    // `resolveType(oneContent)` as their kind.
                    if (!AppStrings.isEmpty(oneContent)) {
                        val type = SettingsDefaults.resolveType(oneContent)
                        val album = ItemType.ALBUM
                        if (type == album) {
                            content.kind = album
                            oneItem.kind = album
                        } else {
                            content.kind = SettingsDefaults.resolveType(oneContent)
                            oneItem.kind = SettingsDefaults.resolveType(oneContent)
                        }
                    } else {
                        content.kind = SettingsDefaults.resolveType(oneContent)
                        oneItem.kind = SettingsDefaults.resolveType(oneContent)
                    }
                    if (!AppStrings.isEmpty(content.id)) {
                        conts.add(content)
                    }
                    // The kind check runs before the size check, so a `TYPE_NONE` entry is dropped
                    // even when it has an id.
                    if (oneItem.kind == ItemType.TYPE_NONE) {
                        continue
                    }
                    oneItem.items = conts
                    if (conts.size > 0) {
                        items.add(oneItem)
                    }
                }
            }
        } else {
            // A non-200 reply returns the still-empty list.
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.code)
        }
        return items
    }

    /**
     * Posts to a fully decoded endpoint, with a body from `buildPrefsPayload` keyed by `query`.
     * Each qualifying component becomes a `Movie` shelf of `Content` entries of kind `MEDIA` or
     * `ARTIST`.
     */
    private fun lyrics(): Tags {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val data = Tags()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val payload = SettingsDefaults.buildPrefsPayload()
        payload.putAttribute(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val response = client.post(endpoint, headers, AppHelpers.toJson(payload.secondary).toByteArray())
        if (response.code == 200) {
            val body = response.getBody()
            val contents = DownloadHelper.findArray(
                DownloadHelper.findArray(
                    JsonParser.getInstance().parse(body) as JsonObject,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val shelves = ArrayList<Movie>()
            for (component in contents) {
                val componentObject = component as JsonObject
                if (componentObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val shelf = Movie()
                    // Only the first element of the component's inner array is read, and any
                    // further elements are ignored.
                    val firstArray = componentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (firstArray != null) {
                        shelf.setLink(RendererParser.readLink(firstArray))
                        val lyricsList = ArrayList<Content>()
                        val list = firstArray.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), list)
                        // Each child is tested against three keys independently, so one child
                        // object can add up to three contents.
                        while (iterator.hasNext()) {
                            val contentObject = iterator.next() as JsonObject
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val content = Content()
                                content.setTitle(RendererParser.readTitle(detail))
                                content.setSubtitle(RendererParser.readByline(detail))
                                content.setArtist(RendererParser.readImage(detail))
                                content.setKey(RendererParser.readKey(detail))
                                content.setKey(RendererParser.readKey(detail))
                                content.setReleaseDate(RendererParser.readExtra(detail))
                                content.description = RendererParser.readInfo(detail)
                                content.setKind(ItemType.MEDIA)
                                lyricsList.add(content)
                            }
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // This `break` ends the whole child loop. Children after this one
                                // are ignored, and contents collected before it are kept.
                                if (detail.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    break
                                }
                                val content = Content()
                                content.setKey(RendererParser.readKey(detail))
                                content.setTitle(RendererParser.readTitle(detail))
                                content.setSubtitle(RendererParser.readByline(detail))
                                content.setArtist(RendererParser.readImage(detail))
                                content.setReleaseDate(RendererParser.readExtra(detail))
                                // This form is the only one tagged `ARTIST`. The other two forms
                                // are tagged `MEDIA` and carry a description.
                                content.setKind(ItemType.ARTIST)
                                lyricsList.add(content)
                            }
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val content = Content()
                                content.setKey(RendererParser.readKey(detail))
                                content.setKey(RendererParser.readKey(detail))
                                content.description = RendererParser.readInfo(detail)
                                content.setTitle(RendererParser.readTitle(detail))
                                content.setSubtitle(RendererParser.readByline(detail))
                                content.setArtist(RendererParser.readImage(detail))
                                content.setReleaseDate(RendererParser.readExtra(detail))
                                content.setKind(ItemType.MEDIA)
                                lyricsList.add(content)
                            }
                        }
                        // Shelves with no contents are not added.
                        if (lyricsList.size > 0) {
                            shelf.setItems(lyricsList)
                            shelves.add(shelf)
                        }
                    }
                    // `setTags` receives the same growing list each time a shelf qualifies, so the
                    // final value holds every added shelf. If no shelf qualifies, tags are never
                    // set.
                    if (shelves.size > 0) {
                        data.setTags(shelves)
                    }
                }
            }
        }
        return data
    }

    /**
     * Builds a GET URL from a decoded prefix, the URL-encoded locale language and the URL-encoded
     * query. It sends the request and returns the suggestion strings found in the reply.
     */
    private fun fetchSuggestions(): ArrayList<String> {
        val suggestions = ArrayList<String>()
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The language is the first value of the repository's locale info. A null language is
        // encoded as an empty string.
        val language = DataRepository.getInstance().getLocaleInfo().first
        val withLanguage = builder.append(
            URLEncoder.encode(
                language ?: "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { Charsets.UTF_8.name() }
            )
        ).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // If the decoded charset name is empty, UTF-8 is used for encoding instead.
        val charset = StringDecoder.decode(byteArrayOf(), byteArrayOf()).ifEmpty { Charsets.UTF_8.name() }
        val endpoint = withLanguage.append(URLEncoder.encode(query, charset)).toString()
        val client = HttpClient.getInstance()
        val headers = SettingsDefaults.buildHeaders()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(endpoint)
        requestBuilder.headers(headers)
        // Unlike the other lookups, this sends a plain request built with `RequestBuilder` and
        // does not check the status code.
        val list = client.execute(HttpRequest(requestBuilder)).body as String
        // drop the wrapper around the JSON array
        val sanitized = list.substring(3, list.length - 1)
        // The cut keeps characters from index 3 up to, but not including, the last one. For a
        // 10-character body that is indices 3 to 8. Only the parsing below is inside the `try`.
        try {
            val json = com.grack.nanojson.JsonParser.array().from(sanitized)
            val fallback = JsonArray()
            // Suggestions are read from element 1 of the top-level array. If that element is not
            // an array, the empty fallback is iterated and the result is empty.
            val entries = json.get(1)
            for (el in (if (entries is JsonArray) entries else fallback)) {
                // For example, an element 1 of `[["a",0],["b",0],5]` yields "a" and "b". The
                // number 5 is not an array and is skipped, as is any inner array whose first
                // element is not a string.
                if (el !is JsonArray) {
                    continue
                }
                val first = el.get(0)
                val t = if (first is String) first else null
                if (t == null) {
                    continue
                }
                suggestions.add(t)
            }
        } catch (e: Exception) {
            // A parse error is logged and the method returns the suggestions collected before the
            // failure, possibly none.
            Logger2.errorWithThrowable(Logger2.defaultTag, e)
        }
        return suggestions
    }
}
