/*
 * Contract the subscription details presenter drives to render the screen. It offers two separate
 * show/hide loading pairs: details loading for the details load, and progress for the auto-renewal
 * and receipt requests.
 */
package com.telmerio.vls.app.subscriptions.details

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import app.report.ReportDocument
import session.ViewProvider

interface SubscriptionDetailsView : ViewProvider<SubscriptionDetailsPresenter> {

    fun showPeriod(periodItem: PeriodItem)

    /**
     * Called only with a non-null badge, while showBadgeDetails also accepts null.
     */
    fun showBadge(subscription: Badge, periodItem: PeriodItem)

    fun showBadgeDetails(periodItem: PeriodItem, badge: Badge?)

    fun showRenewal(periodItem: PeriodItem)

    fun showCancelDialog(periodItem: PeriodItem)

    fun showRenewalResult(report: ReportDocument)

    fun showDetailsLoading()

    fun hideDetailsLoading()

    fun showProgress()

    fun hideProgress()

    fun showLoadFailure(throwable: Throwable)

    fun showErrorMessage(throwable: Throwable)

    fun showStatuses(statuses: List<SubscriptionStatus>, periodItem: PeriodItem)

}
