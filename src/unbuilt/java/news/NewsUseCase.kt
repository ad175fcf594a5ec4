package news

import com.telmerio.cyclocity.vls.domain.model.news.News
import fo.m_2
import usecase.UseCase

/**
 * Takes only a refresh flag and yields a list of News.
 */
interface NewsUseCase : UseCase<NewsUseCase.Input, m_2<List<News>>> {

    data class Input(val refresh: Boolean)
}
