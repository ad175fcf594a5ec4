/*
 * Presenter contract for loading the statuses of one subscription period.
 */
package selfcare.subscription

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import session.Disposable

interface SubscriptionDetailPresenter : Disposable {

  fun bindPeriod(periodItem: PeriodItem)
}
