/*
 * Screen operations the delivery address presenter calls: progress display, showing and reading
 * the address, validation, and reporting success or errors.
 */
package app.subscribe.deliveryaddress

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import session.ViewProvider

interface DeliveryAddressView : ViewProvider<DeliveryAddressPresenter> {
    fun showLoading()
    fun hideProgress()
    fun showAddress(address: Address)
    fun showError(throwable: Throwable)
    fun showSuccess()
    fun getAddress(): Address
    fun isAddressValid(): Boolean
    fun showValidationError()
}
