/*
 * Screen contract the news detail presenter drives: a loading indicator, a list of news to
 * display, and error reporting.
 */
package app.newsdetail

import com.telmerio.cyclocity.vls.domain.model.news.News
import session.ViewProvider

internal interface NewsDetailView : ViewProvider<NewsDetailPresenter> {

    fun showLoading()

    fun hideLoading()

    fun showNews(news: List<News>)

    fun showError(error: Throwable)

}
