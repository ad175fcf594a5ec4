package gateway

import com.telmerio.cyclocity.vls.domain.model.news.News
import fo.m_2

/**
 * A [Gateway] for the fetching of the [News].
 */
interface NewsGateway {
    /**
     * refresh has no default, so each caller chooses it explicitly.
     */
    fun getNews(refresh: Boolean): m_2<List<News>>
}
