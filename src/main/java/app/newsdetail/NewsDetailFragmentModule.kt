/*
 * Supplies the news detail fragment's dependencies. It wraps the injected NewsUseCase in
 * NewsUseCasesImpl to satisfy NewsDetailUseCasesProvider. It also downcasts the bound Fragment to
 * NewsDetailFragment, which throws for any other fragment type.
 */
package app.newsdetail

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.news.details.NewsDetailFragment
import dagger.Provides
import news.NewsUseCase
import dagger.Module

@Module
internal object NewsDetailFragmentModule {
    @Provides
    fun provideNewsUseCases(loadNews: NewsUseCase): NewsDetailUseCasesProvider = NewsUseCasesImpl(loadNews)

    @Provides
    fun toNewsDetailFragment(fragment: Fragment): NewsDetailFragment = fragment as NewsDetailFragment

    class NewsUseCasesImpl(override val loadNews: NewsUseCase) : NewsDetailUseCasesProvider
}
