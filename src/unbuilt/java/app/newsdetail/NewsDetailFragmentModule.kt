package app.newsdetail

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.news.details.NewsDetailFragment
import dagger.Provides
import news.NewsUseCase

internal object NewsDetailFragmentModule {
    @Provides
    fun provideNewsUseCases(loadNews: NewsUseCase): NewsDetailUseCasesProvider = NewsUseCasesImpl(loadNews)

    /**
     * Throws ClassCastException when the fragment is not a NewsDetailFragment.
     */
    fun toNewsDetailFragment(fragment: Fragment): NewsDetailFragment = fragment as NewsDetailFragment

    class NewsUseCasesImpl(override val loadNews: NewsUseCase) : NewsDetailUseCasesProvider
}
