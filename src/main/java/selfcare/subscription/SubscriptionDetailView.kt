/*
 * Callbacks a subscription period screen implements so its presenter can show loading, the period
 * with its selectable statuses, and errors.
 */
package selfcare.subscription

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import session.ViewProvider

interface SubscriptionDetailView : ViewProvider<SubscriptionDetailPresenter> {

  fun showPeriod(selectableStates: List<SubscriptionStatus>, periodItem: PeriodItem)

  fun hideProgress()

  fun showLoading()

  fun showError(t: Throwable)
}
