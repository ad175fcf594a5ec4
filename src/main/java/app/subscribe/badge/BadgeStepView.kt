/*
 * View contract for the badge step. It holds the current badge choice and shows what the presenter
 * passes to it: the offer, the badge list, logos and errors.
 */
package app.subscribe.badge

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2 as PackageInfo
import app.report.ReportDocument
import session.ViewProvider

interface BadgeStepView : ViewProvider<BadgeStepPresenter> {
    /**
     * Null means no badge is chosen, and the presenter then rejects the step submission.
     */
    val selectedBadge: Badge?

    fun showOffer(packageInfo: PackageInfo)

    fun showError(throwable: Throwable)

    fun showBadges(badges: List<BadgeItem>)

    fun showMissingBadgeError()

    fun showBadgeLogo(badge: Badge, logo: ReportDocument)
}
