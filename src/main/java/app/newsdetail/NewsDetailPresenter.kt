/*
 * Presenter contract exposing the current News on top of the session Disposable contract.
 */
package app.newsdetail

import com.telmerio.cyclocity.vls.domain.model.news.News
import session.Disposable

interface NewsDetailPresenter : Disposable {
    val news: News
}
