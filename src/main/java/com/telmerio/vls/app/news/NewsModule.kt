/*
 * Dagger bindings for news. NewsFetcher serves as the NewsUseCase, which is wrapped in a
 * NewsUseCaseProvider, and the bound Fragment is cast to NewsFragment, which throws for any other
 * type.
 */
package com.telmerio.vls.app.news

import androidx.fragment.app.Fragment
import news.NewsUseCase
import news2.NewsFetcher
import dagger.Module
import dagger.Provides

@Module
object NewsModule {

    @Provides
    fun provideNewsUseCases(loadNews: NewsUseCase): NewsUseCaseProvider = NewsUseCaseProviderImpl(
        loadNews
    )

    class NewsUseCaseProviderImpl(
        override val loadNews: NewsUseCase,
    ) : NewsUseCaseProvider

    @Provides
    fun bindLoadNews(impl: NewsFetcher): NewsUseCase {
        return impl
    }

    @Provides
    fun asNewsFragment(fragment: Fragment): NewsFragment {
        return fragment as NewsFragment
    }

}
