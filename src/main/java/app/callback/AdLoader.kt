package app.callback

import app.card.CardParser
import app.core.AppCache
import app.core.AppStrings
import app.core.Logger2
import app.errors.RequestException
import app.extract.AlbumHeaderParser
import app.extract.AlbumTrackParser
import app.extract.ArtistResultParser
import app.extract.BrowseHeaderParser
import app.extract.CarouselItemParser
import app.extract.CarouselParser
import app.extract.PlaylistResultParser
import app.extract.ResultShelfParser
import app.extract.ShelfItemParser
import app.extract.ShelfParser
import app.extract.VideoResultParser
import app.headers.HeaderFactory
import app.json.model.JsonArray
import app.json.model.JsonObject
import app.json.model.JsonParseException
import app.json.parser.JsonParser
import app.json.reader.JsonReader
import app.json.util.JsonIterators
import app.model.Album
import app.model.BannerType
import app.model.Content
import app.model.ContentDetail
import app.model.ContentFolder
import app.model.ItemType
import app.model.MediaItem
import app.model.Quality
import app.model.Shelf
import app.model.Tags
import app.net.HttpClient
import app.net.HttpRequest
import app.parse.RendererParser
import app.request.RequestBuilder
import app.session.SessionManager
import app.text.StringDecoder
import app.util.StringBuilders
import com.bumptech.glide.u13eb_2
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.Callable
import kotlin.jvm.internal.u115e_2

class AdLoader(
    @JvmField val query: String?,
    @JvmField val type: Int
) : Callable<Any?> {

    companion object {
        private const val TYPE_SEARCH = 0
        private const val TYPE_BROWSE = 1
        private const val TYPE_ALBUM = 2
        private const val TYPE_PLAYLIST = 3
        private const val TYPE_LYRICS = 4
    }

    @Throws(IOException::class, JsonParseException::class, RequestException::class)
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

    private fun searchYtm(): Tags {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val base = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RequestHelper.ENDPOINTS[0]
        val str = query
        val endpoint = if (!AppStrings.isEmpty(str)) {
            StringBuilders.startBuilder(base)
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
        val headers = RequestHelper.buildHeaders()
        val payload = RequestHelper.buildPayload()
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        payload.putValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        val response = client.ܡ(endpoint, headers, u13eb_2.Ւ(payload.root).toByteArray())
        val data = Tags()
        if (response.code == 200) {
            val body = response.getBody()
            val status = JsonParser.getInstance().parse(body) as JsonObject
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
            if (AppStrings.isEmpty(str)) {
                val section = u115e_2.ᇆ(
                    u115e_2.ᇎ(status, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JsonObject::class.java
                ) as JsonObject
                items = u115e_2.ᇎ(section, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    data.setCaption(
                        u115e_2.ᇎ(section, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            } else {
                val section = u115e_2.ᇆ(
                    status,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JsonObject::class.java
                ) as JsonObject
                items = u115e_2.ᇎ(section, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (section.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    data.setCaption(
                        u115e_2.ᇎ(section, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            }
            val resultsList = ArrayList<Shelf>()
            for (item in items) {
                val result = Shelf()
                result.setBannerType(BannerType.DIRECT_ITEMS)
                val shelf = item as JsonObject
                if (shelf.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val shelfOrSection = shelf.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (shelfOrSection.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        try {
                            result.setTimestamp(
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
                        result.setLink(u115e_2.`ਜ਼`(sectionText))
                        result.setSubtitle(u115e_2.ᅞ(sectionText))
                    }
                    Logger2.error(
                        Logger2.defaultTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result.getLink()
                    )
                    val contentsContainer = shelfOrSection.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val contentsList = ArrayList<Content>()
                    for (contentItem in contentsContainer) {
                        var singleContent = Content()
                        val content = contentItem as JsonObject
                        if (content.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val contentRenderer = content.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val contentType = u13eb_2.ണ(contentRenderer)
                            if (AppStrings.isEmpty(contentType)) {
                                singleContent.setItemType(ItemType.TYPE_NONE)
                            } else {
                                singleContent.setItemType(RequestHelper.getTagByValue(contentType))
                            }
                            u13eb_2.ԇ(contentRenderer)
                            if (result.getRevision() == 4) {
                                singleContent = Content()
                                val track = ItemType.TRACK
                                singleContent.setItemType(track)
                                result.setKind(track)
                                result.setBannerType(BannerType.ARRAY_ITEMS)
                            }
                            if (!AppStrings.isEmpty(contentType)) {
                                val kind = RequestHelper.getTagByValue(contentType)
                                val link = ItemType.LINK
                                if (kind == link) {
                                    val detail = ContentDetail()
                                    singleContent = detail
                                    singleContent.setItemType(link)
                                    detail.setNote(u13eb_2.ԇ(contentRenderer))
                                }
                            }
                            singleContent.setKey(u13eb_2.ᆿ(contentRenderer))
                            singleContent.setTitle(u13eb_2.ጊ(contentRenderer))
                            singleContent.setByline(u13eb_2.ط(contentRenderer))
                            singleContent.setDescription(u13eb_2.เ(contentRenderer))
                            singleContent.setQuality(Quality.STANDARD)
                        } else if (content.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val contentRenderer2 = content.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            val contentType = RendererParser.readType(contentRenderer2)
                            if (AppStrings.isEmpty(contentType)) {
                                singleContent.setItemType(ItemType.TYPE_NONE)
                            } else {
                                singleContent.setItemType(RequestHelper.getTagByValue(contentType))
                            }
                            val link = RendererParser.readNote(contentRenderer2)
                            if (AppStrings.isEmpty(contentType)
                                && contentRenderer2.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                && !AppStrings.isEmpty(link) && PipelineBuilder.decodedLabel == link
                            ) {
                                singleContent = Content()
                                singleContent.setItemType(ItemType.SECTION)
                            }
                            val kind = RequestHelper.getTagByValue(contentType)
                            val linkType = ItemType.LINK
                            if (kind == linkType) {
                                val detail = ContentDetail()
                                singleContent = detail
                                singleContent.setItemType(linkType)
                                detail.setNote(RendererParser.readNote(contentRenderer2))
                            }
                            singleContent.setKey(RendererParser.readKey(contentRenderer2))
                            singleContent.setDescription(RendererParser.readDescription(contentRenderer2))
                            singleContent.setTitle(RendererParser.readTitle(contentRenderer2))
                            singleContent.setByline(RendererParser.readByline(contentRenderer2))
                            singleContent.setQuality(Quality.STANDARD)
                            if (RequestHelper.getTagByValue(contentType) != ItemType.ARTIST &&
                                RequestHelper.getTagByValue(contentType) != ItemType.ALBUM
                            ) {
                                singleContent.setByline(RendererParser.readByline(contentRenderer2))
                            } else {
                                singleContent.setByline(RendererParser.readAltByline(contentRenderer2))
                            }
                        }
                        if (singleContent.getItemType() == ItemType.TYPE_NONE &&
                            AppStrings.isEmpty(singleContent.getKey())
                        ) {
                            continue
                        }
                        contentsList.add(singleContent)
                    }
                    if (contentsList.size > 0) {
                        result.setItems(contentsList)
                        if (result.getBannerType() == BannerType.ARRAY_ITEMS) {
                            for (content in result.getItems() as List<Content>) {
                                content.setItemType(ItemType.TRACK)
                            }
                        }
                        resultsList.add(result)
                    }
                }
            }
            data.setTags(resultsList)
        }
        return data
    }

    private fun browseYtm(): ContentFolder {
        val tag = Logger2.defaultTag
        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val parsedData = ContentFolder()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RequestHelper.ENDPOINTS[0]
        val client = HttpClient.getInstance()
        val headers = RequestHelper.buildHeaders()
        val payload = RequestHelper.buildPayload()
        payload.putValue(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val response = client.ܡ(endpoint, headers, u13eb_2.Ւ(payload.root).toByteArray())
        if (response.code == 200) {
            val body = response.body as String
            val part = JsonParser.getInstance().parse(body) as JsonObject
            parsedData.id = BrowseHeaderParser.readId(part)
            parsedData.subtitle = BrowseHeaderParser.readSubtitle(part)
            parsedData.setLink(BrowseHeaderParser.readLink(part))
            val dataList = u115e_2.ᇎ(
                u115e_2.ᇎ(part, StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val chartItems = ArrayList<Shelf>()
            for (chartItem in dataList) {
                val chartObject = Shelf()
                val chart = chartItem as JsonObject
                if (chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val related = chart.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    chartObject.setTitle(ShelfParser.readTitle(related))
                    chartObject.setLink(ShelfParser.readLink(related))
                    if (related.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        chartObject.enableHeader()
                        chartObject.setFooter(ShelfParser.readFooter(related))
                        chartObject.setDescription(ShelfParser.readDescription(related))
                        val types = ShelfParser.readType(related)
                        if (AppStrings.isEmpty(types)) {
                            chartObject.setKind(ItemType.TYPE_NONE)
                        } else {
                            chartObject.setKind(RequestHelper.getTagByValue(types))
                        }
                    }
                    val contents = ArrayList<Content>()
                    val content = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), related)
                    while (content.hasNext()) {
                        val menuItem = (content.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val contentObject = Content()
                        contentObject.setKey(ShelfItemParser.readKey(menuItem))
                        contentObject.setDescription(ShelfItemParser.readDescription(menuItem))
                        contentObject.setTitle(ShelfItemParser.readTitle(menuItem))
                        contentObject.setQuality(Quality.STANDARD)
                        val href = ShelfItemParser.readType(menuItem)
                        if (RequestHelper.getTagByValue(href) != ItemType.ARTIST &&
                            RequestHelper.getTagByValue(href) != ItemType.ALBUM
                        ) {
                            contentObject.setByline(ShelfItemParser.readByline(menuItem))
                        } else {
                            contentObject.setByline(ShelfItemParser.readAltByline(menuItem))
                        }
                        Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + href)
                        if (AppStrings.isEmpty(href)) {
                            val none = ItemType.TYPE_NONE
                            contentObject.setItemType(none)
                            chartObject.setKind(none)
                        } else {
                            contentObject.setItemType(RequestHelper.getTagByValue(href))
                            chartObject.setKind(RequestHelper.getTagByValue(href))
                        }
                        if (!AppStrings.isEmpty(contentObject.getKey())) {
                            contents.add(contentObject)
                        }
                    }
                    if (chartObject.getKind() != ItemType.TYPE_NONE && contents.size > 0) {
                        chartObject.setItems(contents)
                    }
                    if (chartObject.getItems() != null) {
                        chartItems.add(chartObject)
                    }
                    continue
                }
                if (chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val related = chart.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val header = related.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    chartObject.setTitle(CarouselParser.readTitle(header))
                    chartObject.setLink(CarouselParser.readLink(header))
                    if (header.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        chartObject.enableHeader()
                        chartObject.setFooter(CarouselParser.readFooter(header))
                        chartObject.setDescription(CarouselParser.readDescription(header))
                        val types = CarouselParser.readType(related)
                        if (AppStrings.isEmpty(types)) {
                            chartObject.setKind(ItemType.TYPE_NONE)
                        } else {
                            chartObject.setKind(RequestHelper.getTagByValue(types))
                        }
                    }
                    val contents = ArrayList<Content>()
                    val content = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), related)
                    while (content.hasNext()) {
                        val menuItem = (content.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val contentObject = ContentDetail()
                        contentObject.setKey(CarouselItemParser.readKey(menuItem))
                        contentObject.setDescription(CarouselItemParser.readDescription(menuItem))
                        contentObject.setTitle(CarouselItemParser.readTitle(menuItem))
                        contentObject.setByline(CarouselItemParser.readByline(menuItem))
                        contentObject.setNote(CarouselItemParser.readNote(menuItem))
                        contentObject.setQuality(Quality.STANDARD)
                        val href = CarouselItemParser.readType(menuItem)
                        if (RequestHelper.getTagByValue(href) != ItemType.ARTIST &&
                            RequestHelper.getTagByValue(href) != ItemType.ALBUM
                        ) {
                            contentObject.setByline(CarouselItemParser.readByline(menuItem))
                        } else {
                            contentObject.setByline(CarouselItemParser.readAltByline(menuItem))
                        }
                        Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + href)
                        if (AppStrings.isEmpty(href)) {
                            val none = ItemType.TYPE_NONE
                            contentObject.setItemType(none)
                            chartObject.setKind(none)
                        } else {
                            contentObject.setItemType(RequestHelper.getTagByValue(href))
                            chartObject.setKind(RequestHelper.getTagByValue(href))
                        }
                        if (!AppStrings.isEmpty(contentObject.getKey())) {
                            contents.add(contentObject)
                        }
                    }
                    if (chartObject.getKind() != ItemType.TYPE_NONE && contents.size > 0) {
                        chartObject.setItems(contents)
                    }
                    if (chartObject.getItems() != null) {
                        chartItems.add(chartObject)
                    }
                    continue
                }
                chart.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            parsedData.setItems(chartItems)
        } else {
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.code)
        }
        return parsedData
    }

    private fun loadAlbum(): Album {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val payload = RequestHelper.buildPayload()
        payload.putValue(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bytes = u13eb_2.Ւ(payload.root as JsonObject).toByteArray()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RequestHelper.ENDPOINTS[0]
        val response = HttpClient.getInstance().ܡ(endpoint, RequestHelper.buildHeaders(), bytes)
        val status = response.code
        var token: String? = ""
        val secondaryToken: String?
        if (status == 200) {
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
            while (iterator.hasNext()) {
                val entry = iterator.next() as JsonObject
                if (entry.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val renderer = entry.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val value = RendererParser.readToken(renderer)
                    token = RendererParser.readSecondaryToken(renderer)
                    lastToken = value
                }
            }
            secondaryToken = token
            token = lastToken
        } else {
            secondaryToken = ""
        }
        val builder = RequestHelper.buildPayload()
        builder.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), query)
        builder.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
        builder.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondaryToken)
        val request = builder.build() as JsonObject
        val data = Album()
        val requestBytes = u13eb_2.Ւ(request).toByteArray()
        val albumEndpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RequestHelper.ENDPOINTS[0]
        val albumResponse = HttpClient.getInstance().ܡ(albumEndpoint, RequestHelper.buildHeaders(), requestBytes)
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
            data.setTitle(AlbumHeaderParser.readTitle(header))
            data.setSubtitle(AlbumHeaderParser.readSubtitle(header))
            data.setToken(token)
            data.setSecondaryToken(secondaryToken)
            val sections = header.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val itemsList = ArrayList<Content>()
            for (section in sections) {
                val song = (section as JsonObject).getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val content = Content()
                content.setKey(AlbumTrackParser.readKey(song))
                content.setTitle(AlbumTrackParser.readTitle(song))
                content.setByline(AlbumTrackParser.readByline(song))
                content.setDescription(AlbumTrackParser.readDescription(song))
                content.setItemType(ItemType.TRACK)
                content.setQuality(Quality.STANDARD)
                if (!AppStrings.isEmpty(content.getKey())) {
                    itemsList.add(content)
                }
            }
            data.setItems(itemsList)
        } else {
            Logger2.error(
                Logger2.defaultTag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + albumResponse.getCode()
            )
        }
        return data
    }

    private fun fetchEntries(): ArrayList<MediaItem> {
        val tag = Logger2.defaultTag
        Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val payload = RequestHelper.buildPayload()
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str = query
        payload.putValue(str, key)
        val request = payload.root as JsonObject
        val items = ArrayList<MediaItem>()
        val bytes = u13eb_2.Ւ(request).toByteArray()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RequestHelper.ENDPOINTS[0]
        val response = HttpClient.getInstance().ܡ(endpoint, RequestHelper.buildHeaders(), bytes)
        if (response.code == 200) {
            val body = response.body as String
            val json = u115e_2.ᇎ(
                u115e_2.ᇎ(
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
                        continue
                    }
                    val oneItem = MediaItem()
                    oneItem.link = RendererParser.readLink(itemDetail)
                    if (itemDetail.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        oneItem.enabled = true
                        oneItem.thumbnail = str
                        oneItem.id = RendererParser.readId(itemDetail)
                        oneItem.author = RendererParser.readDetail(itemDetail)
                    }
                    Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneItem.link)
                    val conts = ArrayList<Content>()
                    val components = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), itemDetail)
                    while (components.hasNext()) {
                        val contentObject = (components.next() as JsonObject)
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val oneContent = RendererParser.readKind(contentObject) ?: continue
                        var content = Content()
                        if (RequestHelper.getTagByValue(oneContent) == ItemType.LINK) {
                            val detail = ContentDetail()
                            content = detail
                            detail.note = RendererParser.readDetail(contentObject)
                        }
                        content.id = RendererParser.readId(contentObject)
                        content.artist = RendererParser.readArtist(contentObject)
                        content.name = RendererParser.readName(contentObject)
                        content.subtitle = RendererParser.readSubtitle(contentObject)
                        content.streamQuality = Quality.DEFAULT
                        val logTag = Logger2.defaultTag
                        Logger2.error(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneContent)
                        if (AppStrings.isEmpty(oneContent)) {
                            val none = ItemType.TYPE_NONE
                            content.kind = none
                            oneItem.kind = none
                        } else {
                            content.kind = RequestHelper.getTagByValue(oneContent)
                            oneItem.kind = RequestHelper.getTagByValue(oneContent)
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
                    val kind = oneItem.kind
                    if (kind == ItemType.ALBUM) {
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
                if (data.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val itemDetail = data.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val oneItem = MediaItem()
                    oneItem.link = CardParser.readLink(itemDetail)
                    val conts = ArrayList<Content>()
                    val oneContent = CardParser.readKind(itemDetail) ?: continue
                    var content = Content()
                    if (RequestHelper.getTagByValue(oneContent) == ItemType.LINK) {
                        val detail = ContentDetail()
                        content = detail
                        detail.note = RendererParser.readDetail(itemDetail)
                    }
                    content.id = CardParser.readId(itemDetail)
                    content.artist = CardParser.readArtist(itemDetail)
                    content.name = CardParser.readName(itemDetail)
                    content.subtitle = CardParser.readSubtitle(itemDetail)
                    content.streamQuality = Quality.DEFAULT
                    Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oneContent)
                    if (!AppStrings.isEmpty(oneContent)) {
                        val type = RequestHelper.getTagByValue(oneContent)
                        val album = ItemType.ALBUM
                        if (type == album) {
                            content.kind = album
                            oneItem.kind = album
                        } else {
                            content.kind = RequestHelper.getTagByValue(oneContent)
                            oneItem.kind = RequestHelper.getTagByValue(oneContent)
                        }
                    } else {
                        content.kind = RequestHelper.getTagByValue(oneContent)
                        oneItem.kind = RequestHelper.getTagByValue(oneContent)
                    }
                    if (!AppStrings.isEmpty(content.id)) {
                        conts.add(content)
                    }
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
            Logger2.info(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.code)
        }
        return items
    }

    private fun lyrics(): Tags {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val data = Tags()
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val client = HttpClient.getInstance()
        val headers = HeaderFactory.createHeaders()
        val payload = RequestHelper.buildBasePayload()
        payload.putValue(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val response = client.ܡ(endpoint, headers, u13eb_2.Ւ(payload.root).toByteArray())
        if (response.code == 200) {
            val body = response.getBody()
            val contents = u115e_2.ᇎ(
                u115e_2.ᇎ(
                    JsonParser.getInstance().parse(body) as JsonObject,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).getObject(0),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val shelves = ArrayList<Shelf>()
            for (component in contents) {
                val componentObject = component as JsonObject
                if (componentObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val shelf = Shelf()
                    val firstArray = componentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (firstArray != null) {
                        shelf.setLink(ResultShelfParser.readLink(firstArray))
                        val lyricsList = ArrayList<Content>()
                        val list = firstArray.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val iterator = JsonIterators.iterate(byteArrayOf(), byteArrayOf(), list)
                        while (iterator.hasNext()) {
                            val contentObject = iterator.next() as JsonObject
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val content = Content()
                                content.setTitle(VideoResultParser.readTitle(detail))
                                content.setByline(VideoResultParser.readByline(detail))
                                content.setDescription(VideoResultParser.readDescription(detail))
                                content.setMediaId(VideoResultParser.readKey(detail))
                                content.setKey(VideoResultParser.readKey(detail))
                                content.setExtra(VideoResultParser.readExtra(detail))
                                content.setInfo(VideoResultParser.readInfo(detail))
                                content.setItemType(ItemType.MEDIA)
                                lyricsList.add(content)
                            }
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (detail.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    break
                                }
                                val content = Content()
                                content.setKey(ArtistResultParser.readKey(detail))
                                content.setTitle(ArtistResultParser.readTitle(detail))
                                content.setByline(ArtistResultParser.readByline(detail))
                                content.setDescription(ArtistResultParser.readDescription(detail))
                                content.setExtra(ArtistResultParser.readExtra(detail))
                                content.setItemType(ItemType.ARTIST)
                                lyricsList.add(content)
                            }
                            if (contentObject.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                val detail = contentObject.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val content = Content()
                                content.setKey(PlaylistResultParser.readKey(detail))
                                content.setMediaId(PlaylistResultParser.readKey(detail))
                                content.setInfo(PlaylistResultParser.readInfo(detail))
                                content.setTitle(PlaylistResultParser.readTitle(detail))
                                content.setByline(PlaylistResultParser.readByline(detail))
                                content.setDescription(PlaylistResultParser.readDescription(detail))
                                content.setExtra(PlaylistResultParser.readExtra(detail))
                                content.setItemType(ItemType.MEDIA)
                                lyricsList.add(content)
                            }
                        }
                        if (lyricsList.size > 0) {
                            shelf.setItems(lyricsList)
                            shelves.add(shelf)
                        }
                    }
                    if (shelves.size > 0) {
                        data.setTags(shelves)
                    }
                }
            }
        }
        return data
    }

    private fun fetchSuggestions(): ArrayList<String> {
        val suggestions = ArrayList<String>()
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val language = SessionManager.getInstance().getClientConfig().languageCode
        val withLanguage = builder.append(
            URLEncoder.encode(
                language ?: "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val charset = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val endpoint = withLanguage.append(URLEncoder.encode(query, charset)).toString()
        val client = HttpClient.getInstance()
        val headers = HeaderFactory.createHeaders()
        val config = SessionManager.getInstance().getClientConfig()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(endpoint)
        requestBuilder.headers(headers)
        requestBuilder.config = config
        val list = client.execute(HttpRequest(requestBuilder)).body as String
        // drop the wrapper around the JSON array
        val sanitized = list.substring(3, list.length - 1)
        try {
            val json = JsonReader(JsonArray::class.java, 9).read(sanitized) as JsonArray
            val fallback = JsonArray()
            val entries = json.get(1)
            for (el in (if (entries is JsonArray) entries else fallback)) {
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
            Logger2.errorWithThrowable(Logger2.defaultTag, e)
        }
        return suggestions
    }
}
