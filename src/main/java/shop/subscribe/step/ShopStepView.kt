/*
 * View contract for the shop step. The view owns the selected shop, and the presenter reads it
 * through getSelectedShop and hasSelectedShop.
 */
package shop.subscribe.step

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import session.ViewProvider

interface ShopStepView : ViewProvider<ShopStepPresenter> {
    fun getSelectedShop(): Shop?

    fun selectShop(shop: Shop)

    fun showShops(shops: List<Shop>)

    fun showErrorMessage(throwable: Throwable)

    fun hideProgress()

    fun showLoading()

    fun showValidationError()

    fun hasSelectedShop(): Boolean
}
