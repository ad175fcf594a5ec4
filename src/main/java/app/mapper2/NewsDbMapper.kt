/*
 * Copies the seven news fields between the stored News2 and the domain News with no conversion.
 * The list functions apply the single-item functions in order, so length and order are kept and an
 * empty list maps to an empty list.
 */
package app.mapper2

import app.data.entity.News2
import com.telmerio.cyclocity.vls.domain.model.news.News

/**
 * News entity mapper: translates the stored news to the domain and back, field for field.
 */
object NewsDbMapper {

    fun toNews(entity: News2): News {
        // Named arguments tie each field to its counterpart whatever the constructor order.
        return News(
            id = entity.id,
            lastModified = entity.lastModified,
            author = entity.author,
            highPriority = entity.highPriority,
            title = entity.title,
            description = entity.description,
            image = entity.image
        )
    }

    fun toNewsDb(model: News): News2 {
        return News2(
            id = model.id,
            lastModified = model.lastModified,
            author = model.author,
            highPriority = model.highPriority,
            title = model.title,
            description = model.description,
            image = model.image
        )
    }

    fun toNewsList(entities: List<News2>): List<News> {
        return entities.map { toNews(it) }
    }

    fun toNewsDbList(models: List<News>): List<News2> {
        return models.map { toNewsDb(it) }
    }
}
