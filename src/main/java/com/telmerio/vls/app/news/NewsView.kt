/*
 * Callbacks the news presenter uses to drive the fragment: the refresh indicator, the item list
 * and load errors.
 */
package com.telmerio.vls.app.news

import com.telmerio.cyclocity.vls.domain.model.news.News
import session.ViewProvider

interface NewsView : ViewProvider<NewsPresenter> {

    fun hideLoading()

    fun showRefreshing()

    fun showNews(items: List<News>)

    fun showLoadError(throwable: Throwable)
}
