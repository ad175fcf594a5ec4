/*
 * Operations the amount-disagree screen calls on its presenter: send a disputed-amount case for a
 * sale, and load period items to find the offer matching that sale.
 */
package app.injection.selfcare

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import session.Disposable
import java.util.Date
import java.util.UUID

interface SelfCareAmountDisagreeActions : Disposable {
    /**
     * declaredAmount and recreditTime may be null; the presenter copies them into the case as
     * given.
     */
    fun submitAmountDisagree(tripId: UUID, subscriptionId: UUID, sale: Sale, declaredAmount: Long?, recreditTime: Date?)

    fun loadPeriodItems(sale: Sale)
}
