package com.telmerio.vls.app.subscriptions

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import session.ViewProvider

/**
 * Screen contract the presenter drives: showLoading when a load starts, then showSubscriptions and
 * hideLoading on success, or showError on failure.
 */
interface SubscriptionsView : ViewProvider<SubscriptionsPresenter> {
    fun showSubscriptions(items: List<PeriodItem>)
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
}
