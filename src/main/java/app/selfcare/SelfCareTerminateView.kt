/*
 * Lets a caller submit a termination comment for a subscription period.
 */
package app.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import session.Disposable

interface SelfCareTerminateView : Disposable {

    fun submitTerminate(subscription: PeriodItem, comment: String)
}
