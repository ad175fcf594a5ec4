/*
 * View contract for the offer step, supplied by OfferStepFragment through OfferStepModule. The
 * presenter reads the selected date and the terms checkbox from it. It pushes the selection, offer
 * package, next offer, date picker and errors into it.
 */
package app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import java.util.Date
import session.ViewProvider

interface OfferStepView : ViewProvider<OfferStepPresenter> {

    /**
     * Null when no date is picked; for ST offers the presenter then fails the start date check.
     */
    val selectedDate: Date?

    fun isTermsAccepted(): Boolean

    fun clearOffer()

    fun showSelection(offer: Offer, period: SubscriptionPeriod?)

    fun showOfferPackage(offer: Offer, packageInfo: PackageInfo2)

    fun showDatePicker()

    fun showValidationError()

    fun showErrorMessage(error: Throwable)

    fun showPackage(packageInfo: PackageInfo2)

    fun showNextOffer(offer: Offer)
}
