package retrofit.api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.FaqsCriterias
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The questions and answers of the help pages (FaqRepository). The criteria are an object, so
 * they travel as the body of a search rather than as query parameters.
 */
interface FaqApi {

    @POST("/contracts/{contract}/faqs/search")
    fun getFaqs(
        @Path("contract") contract: String,
        @Body criterias: FaqsCriterias
    ): Observable<List<Faq>>
}
