package com.telmerio.vls.app.news

class NewsPresenterModule {
    /**
     * The fragment itself is the view the presenter talks to.
     */
    fun bindView(fragment: NewsFragment): NewsView {
        return fragment
    }

    fun bindPresenter(impl: DefaultNewsPresenter): NewsPresenter {
        return impl
    }
}
