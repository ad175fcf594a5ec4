/*
 * Groups the use cases the news detail presenter calls, which here is only the news loader.
 */
package app.newsdetail

import news.NewsUseCase

internal interface NewsDetailUseCasesProvider {

    val loadNews: NewsUseCase

}
