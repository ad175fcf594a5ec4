/*
 * Fetches the FAQ list: FaqCodeMapper turns the use-case input into a code, and that code is
 * passed to the injected FaqApi repository, whose Observable is returned as is.
 */
package faqs

import app.api.FaqApi
import app.faq.FaqCodeMapper
import app.faq.FaqUseCase
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class GetFaqs @Inject constructor(private val repository: FaqApi) : FaqUseCase {
    private val mapper = FaqCodeMapper

    override fun execute(input: FaqUseCase.Input): Observable<List<Faq>> =
        repository.getFaqs(
            code = mapper.toCode(input)
        )
}
