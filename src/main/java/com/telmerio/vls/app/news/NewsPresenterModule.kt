/*
 * Dagger bindings that let NewsFragment serve as NewsView and DefaultNewsPresenter as
 * NewsPresenter.
 */
package com.telmerio.vls.app.news

import dagger.Module
import dagger.Provides

@Module
class NewsPresenterModule {
    @Provides
    fun bindView(fragment: NewsFragment): NewsView {
        return fragment
    }

    @Provides
    fun bindPresenter(impl: DefaultNewsPresenter): NewsPresenter {
        return impl
    }
}
