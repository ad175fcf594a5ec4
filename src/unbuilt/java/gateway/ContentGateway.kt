package gateway

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import app.content.Content2
import fo.m_2

/**
 * A [Gateway] for the fetching of the [Content2].
 */
interface ContentGateway {
    /**
     * refresh has no default here, so every caller must choose it.
     */
    fun getContents(type: ContentType, refresh: Boolean): m_2<List<Content2>>
}
