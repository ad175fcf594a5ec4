/*
 * Everything the presenter needs from the park screen: the selection, lists, package, validation
 * feedback, price, errors and loading state.
 */
package app.subscribe.park

import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.domain.model.park.Park
import session.ViewProvider

interface ParkStepView : ViewProvider<ParkStep> {
    /**
     * Read by submit only after hasSelectedPark returns true.
     */
    val selectedPark: Park
    fun hasSelectedPark(): Boolean
    fun showParks(parks: List<Park>)
    fun showSubscribeResult(info: PackageInfo2)
    fun showInvalidSelection()

    fun showTotalPrice(totalPrice: Double)
    fun showErrorMessage(error: Throwable)
    fun showLoading()
    fun hideProgress()
}
