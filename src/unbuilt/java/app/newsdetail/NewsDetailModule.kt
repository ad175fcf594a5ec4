package app.newsdetail

import app.bundle.getNews
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.app.news.details.NewsDetailFragment
import dagger.Module
import dagger.Provides

@Module
internal class NewsDetailModule {

    @Provides
    fun provideNews(activity: NewsDetailActivity): News = activity.intent.getNews() as News

    @Provides
    fun provideNewsPresenter(impl: NewsDetailPresenterImpl): NewsDetailPresenter = impl

    @Provides
    fun provideNewsView(fragment: NewsDetailFragment): NewsDetailView = fragment

}
