package gateway

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import app.content.Content as Content2
import io.reactivex.rxjava3.core.Observable

/**
 * A [Gateway] for the fetching of the [Content2].
 */
interface ContentGateway {
    /**
     * refresh has no default here, so every caller must choose it.
     */
    fun getContents(type: ContentType, refresh: Boolean): Observable<List<Content2>>
}
