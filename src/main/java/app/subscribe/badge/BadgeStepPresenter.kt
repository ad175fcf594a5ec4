/*
 * Presenter contract for a subscription step that needs a chosen badge before it can complete.
 */
package app.subscribe.badge

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface BadgeStepPresenter : Disposable {
    fun submitStep(): Completable

    fun hasBadge(): Boolean

    fun selectBadge(badge: Badge)
}
