/*
 * Declares a use case that turns an optional trip, transaction or park into a stream of FAQ lists.
 */
package app.faq

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface FaqUseCase : UseCase<FaqUseCase.Input, Observable<List<Faq>>> {

    /**
     * Any field may be null; when several are set, FaqCodeMapper uses the first set one in the
     * order trip, transaction, park.
     */
    data class Input(

        val trip: Trip?,
        val transaction: Transaction?,
        val park: Park?,
    )
}
