package app.contactus

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import session.Disposable

interface ContactUsPresenter : Disposable {

    fun onEmailClicked()

    /**
     * Receives the link to open directly; unlike the other click handlers it does not read the
     * contract.
     */
    fun onLinkClicked(link: String)

    fun onContractReady()

    fun onWebsiteClicked()

    fun onMobileClicked()

    fun onFaxClicked()

    fun onRetryClicked()

    fun onShopSelected(shop: Shop)

}
