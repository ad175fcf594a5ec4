/*
 * Shows a possibly null subscription with an optional offer group id; disposable.
 */
package app.offers.ui

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import session.Disposable

interface SubscriptionView : Disposable {

    fun showSubscription(subscription: Subscription?, offerGroupId: Long?)
}
