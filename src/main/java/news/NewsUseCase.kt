/*
 * Use case contract that emits a list of news, with a refresh flag as its only input.
 */
package news

import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface NewsUseCase : UseCase<NewsUseCase.Input, Observable<List<News>>> {

    data class Input(val refresh: Boolean)
}
