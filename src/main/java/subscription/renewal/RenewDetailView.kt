/*
 * Callbacks bracketing a renewal: its start, its end, and a failed period update.
 */
package subscription.renewal

import selfcare.subscription.SubscriptionDetailView

interface RenewDetailView : SubscriptionDetailView {

    fun onRenewStarted()

    fun onRenewFinished()

    fun showRenewError(error: Throwable)
}
