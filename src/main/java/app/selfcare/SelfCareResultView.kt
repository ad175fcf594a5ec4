/*
 * Result side of termination: showProgress while the case is sent, showFailure on failure,
 * showError for a missing account, and showResult with the contract plus an optional condition
 * type and shop, both null by default.
 */
package app.selfcare

import contract.Contract as Contract2
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import session.ViewProvider

interface SelfCareResultView : ViewProvider<SelfCareTerminateView> {

    fun showProgress()

    fun showResult(
        multiContract: Contract2,
        subscriptionCondition: SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType? = null,
        shop: Shop? = null
    )

    fun showFailure()

    fun showError(it: Throwable)

}
