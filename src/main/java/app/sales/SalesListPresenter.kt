/*
 * Supplies fixed query criteria to SalesPresenterImpl through overridden getters: a start date,
 * three statuses, the consumption nature and the trip type information. All four values are built
 * once per presenter instance, so each getter call returns the same objects.
 */
package app.sales

import app.sales.selfcare.SalesPresenterImpl
import app.sales.selfcare.SalesUseCases
import app.sales.selfcare.SalesView
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.TypeInformation
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import dates.CalendarUtils
import session.Installation
import session.SchedulerProvider

class SalesListPresenter @Inject constructor(
    override val view: SalesView,
    override val useCases: SalesUseCases,
    schedulers: SchedulerProvider,
    accountManager: Installation
) : SalesPresenterImpl(view, useCases, schedulers, accountManager) {

    // Computed once, when the presenter is created
    private val fromDate: Date = CalendarUtils.shift(Calendar.getInstance(), -6).time

    /**
     * Only sales in one of these three statuses are requested.
     */
    private val statuses: List<Status> = listOf(
        Status.PAID,
        Status.TO_INVOICE,
        Status.TO_CONTROL
    )

    private val natures: List<Sale.Nature> = listOf(Sale.Nature.CONSUMPTION)

    private val typeInformation: TypeInformation = TypeInformation.TRIP

    /**
     * The cutoff is fixed at construction, so a presenter that stays alive keeps the same start
     * date rather than moving with the clock.
     */
    override fun getFromDate(): Date {
        return fromDate
    }

    override fun getStatuses(): List<Status> {
        return statuses
    }

    override fun getNatures(): List<Sale.Nature> {
        return natures
    }

    override fun getTypeInformation(): TypeInformation {
        return typeInformation
    }
}
