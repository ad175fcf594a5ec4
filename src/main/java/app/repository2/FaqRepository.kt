/*
 * Loads the FAQ entries for one code from the retrofit FaqApi. The code and the first preferred
 * language form a FaqCriteria, and FaqMapper turns it into request criteria. FaqMapper then maps
 * the response into domain Faq objects, and the list is cached on the IO scheduler.
 */
package app.repository2

import cache.cache
import app.config.AppSettings
import app.mapper.FaqMapper
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import faq.content.FaqCriteria
import io.reactivex.rxjava3.core.Observable
import session.SchedulerProvider
import javax.inject.Inject

class FaqRepository @Inject constructor(
    private val settings: AppSettings,
    private val api: retrofit.api.FaqApi,
    private val schedulers: SchedulerProvider
) : app.api.FaqApi {

    private val mapper = FaqMapper

    override fun getFaqs(
        code: Code,
        refresh: Boolean
    ): Observable<List<Faq>> {
        // If preferredLanguages is empty, first() throws. The cache key holds only code, not the
        // language or the contract code.
        return api.getFaqs(settings.contractCode, mapper.toFaqsCriterias(
            FaqCriteria(
                feature = settings.preferredLanguages.first(),
                code = code
            )
        ))
            .map(mapper::toDomainFaqs)
            .subscribeOn(schedulers.ioScheduler())
            .cache("FaqsService/get/$code", refresh)
    }
}
