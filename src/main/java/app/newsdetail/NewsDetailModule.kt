/*
 * Binds the news detail screen's parts: the News carried by the activity's intent, the presenter
 * implementation, and the fragment acting as the view.
 */
package app.newsdetail

import app.bundle.news
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.app.news.details.NewsDetailFragment
import dagger.Module
import dagger.Provides

@Module
internal class NewsDetailModule {

    /**
     * Throws if the intent carries no news extra or carries a value of another type.
     */
    @Provides
    fun provideNews(activity: NewsDetailActivity): News = activity.intent.news as News

    @Provides
    fun provideNewsPresenter(impl: NewsDetailPresenterImpl): NewsDetailPresenter = impl

    @Provides
    fun provideNewsView(fragment: NewsDetailFragment): NewsDetailView = fragment

}
