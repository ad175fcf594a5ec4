/*
 * Callbacks the trip end presenter uses to render the dialog. They cover the trip summary, the
 * standard or subscribed end layout, the subscription offer, reward configurations and rating
 * results, each with its own error callback, plus loading toggles and dismissal.
 */
package trip.end

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import app.bike2.Rate as Rate2
import session.ViewProvider

interface TripEndView : ViewProvider<TripEndPresenter> {

    fun showTripEnded(notification: TripEndedNotification)
    fun showStandardEnd()
    fun showSubscribedEnd(notification: TripEndedNotification)
    fun showSubscriptionLoading()
    fun showPeriodOffer(offer: Offer, notification: TripEndedNotification)
    fun showSubscriptionError(error: Throwable)

    /**
     * showLoading and hideProgress are shared by the rating and reward requests.
     */
    fun showLoading()
    fun showRewardConfigurations(configurations: List<Configuration>)
    fun showRewardsError(error: Throwable)
    fun hideProgress()

    fun showRatingResult(rate: Rate2)
    fun showRatingError(error: Throwable)

    fun hideSubscriptionLoading()
    fun dismiss()
}
