package app.selfcare.amountdisagree

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import java.util.Date
import java.util.UUID
import session.Disposable

interface AmountDisagreeActions : Disposable {

    fun loadOpenData()

    /**
     * Both ids must be non-null or nothing is sent; end station and end date are optional.
     */
    fun sendAmountDisagree(
            tripId: UUID?,
            subscriptionId: UUID?,
            sale: Sale,
            endStationId: Long?,
            endDateTime: Date?
    )
}
