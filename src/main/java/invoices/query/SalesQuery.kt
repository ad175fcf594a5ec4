/*
 * Declares a use case that takes an Input and yields an Observable emitting lists of Sale for one
 * account.
 */
package invoices.query

import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.Date
import java.util.UUID

interface SalesQuery : UseCase<SalesQuery.Input, Observable<List<Sale>>> {
    /**
     * Only saleDateAfter and direction may be null; the other fields are always required.
     */
    data class Input(
        val accountId: UUID,
        val infoType: TypeInformation,
        val natures: List<Sale.Nature>,
        val saleDateAfter: Date?,
        val statuses: List<Status>,
        val direction: Direction?,
    )
}
