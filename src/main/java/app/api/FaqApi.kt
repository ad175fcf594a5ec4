package app.api

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import io.reactivex.rxjava3.core.Observable

/**
 * FaqAPi
 */
interface FaqApi {

    /**
     * Get Faqs questions
     *
     * @param code Lang code
     * @param useCache True if cache must be used, false else.
     * @return [Faq]
     */
    fun getFaqs(code: Code, useCache : Boolean = true): Observable<List<Faq>>
}
