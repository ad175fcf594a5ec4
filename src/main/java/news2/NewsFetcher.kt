package news2

import com.telmerio.cyclocity.vls.domain.model.news.News
import gateway.NewsGateway
import io.reactivex.rxjava3.core.Observable
import news.NewsUseCase
import javax.inject.Inject

/**
 * Use case to fetch the list of news from the repository
 */
class NewsFetcher @Inject constructor(private val repository: NewsGateway) : NewsUseCase {

    override fun execute(input: NewsUseCase.Input): Observable<List<News>> {
        // input.refresh is passed through unchanged; any caching decision rests with the gateway.
        return repository.getNews(input.refresh)
    }
}
