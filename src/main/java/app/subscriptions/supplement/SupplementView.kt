/*
 * Screen contract for the supplement step. The presenter pushes items, offers, dialogs, errors and
 * loading state through it. It queries canSelectMore when checking a mandatory supplement's count.
 */
package app.subscriptions.supplement

import app.supplement.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import app.report.ReportDocument
import session.ViewProvider

interface SupplementView : ViewProvider<SupplementStepPresenter> {

    fun showErrorMessage(throwable: Throwable)

    fun hideProgress()

    fun showLoading()

    fun showItems(items: List<SupplementItem>)

    fun showOffer(offer: PackageInfo2)

    fun showSupplement(supplement: Supplement)

    fun showItemDetailsDialog(item: SupplementItem, logo: ReportDocument)

    /**
     * Decides whether a MANDATORY supplement passes the count check in isCountValid.
     */
    fun canSelectMore(): Boolean

    fun showValidationError(supplement: Supplement)

}
