/*
 * Presenter contract for the shop step: it records a chosen shop, reports whether the step is
 * valid, and confirms the step as a Completable.
 */
package shop.subscribe.step

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Completable
import com.telmerio.vls.app.base.BasePresenter

interface ShopStepPresenter : BasePresenter {
    fun onShopSelected(shop: Shop)

    fun confirmStep(): Completable

    fun isStepValid(): Boolean
}
