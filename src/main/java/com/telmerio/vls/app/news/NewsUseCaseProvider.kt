/*
 * Holds the news use cases a presenter needs, here just the news-loading one.
 */
package com.telmerio.vls.app.news

import news.NewsUseCase

interface NewsUseCaseProvider {

    val loadNews: NewsUseCase
}
