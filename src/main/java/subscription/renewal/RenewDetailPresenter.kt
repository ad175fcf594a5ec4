/*
 * Renewal detail presenter: the shared subscription detail behaviour plus a handler for a chosen
 * period.
 */
package subscription.renewal

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import selfcare.subscription.SubscriptionDetailPresenter

interface RenewDetailPresenter : SubscriptionDetailPresenter {

    fun onPeriodSelected(periodItem : PeriodItem)
}
