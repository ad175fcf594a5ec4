package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Rss
import com.telmerio.cyclocity.vls.domain.model.news.News
import app.format.DateAndPhoneParsing
import java.text.ParseException
import java.util.UUID

object NewsMapper {
    /**
     * UUID.fromString throws if guid is null or not a UUID string. A null pubDate leaves
     * lastModified null. Every item starts without high priority.
     */
    @Throws(ParseException::class)
    fun toNews(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Item) = News(
        id = UUID.fromString(dto.guid),
        lastModified = dto.pubDate?.let { DateAndPhoneParsing.parseDateAnyFormat(it) },
        author = dto.author,
        highPriority = false,
        title = dto.title,
        description = dto.description,
        image = dto.enclosure?.url
    )

    /**
     * One item that fails to parse aborts the whole list, because map does not catch.
     */
    @Throws(ParseException::class)
    fun toNewsList(dto: Rss) = dto.channel.items.map { toNews(it) }
}
