package delivery.step

import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import session.ViewProvider

/**
 * Screen driven by the presenter; showErrorMessage receives failures from both the delivery load and the
 * offer load.
 */
interface DeliveryView : ViewProvider<DeliveryStepPresenter> {
    fun showErrorMessage(throwable: Throwable)
    fun hideProgress()
    fun showLoading()
    fun showDeliveries(deliveries: List<Delivery>)
    fun showValidationError()
    fun showOffer(offer: PackageInfo2)
}
