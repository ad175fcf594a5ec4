package gateway

import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.core.Observable

/**
 * A [Gateway] for the fetching of the [News].
 */
interface NewsGateway {
    /**
     * refresh has no default, so each caller chooses it explicitly.
     */
    fun getNews(refresh: Boolean): Observable<List<News>>
}
