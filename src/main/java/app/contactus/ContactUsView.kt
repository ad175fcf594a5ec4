/*
 * Callbacks the contact-us presenter drives: contract display and errors, shop details, loading
 * state, and the email, link, website and phone targets taken from contract features.
 */
package app.contactus

import contract.Contract as Contract2
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import session.ViewProvider

interface ContactUsView : ViewProvider<ContactUsPresenter> {
    fun showShop(shop: Shop)
    /**
     * Receives both mobile and fax numbers.
     */
    fun showNumber(number: String)
    fun showContract(contract: Contract2)
    fun showEmail(email: String)
    fun showContractError(error: Throwable)
    fun showUnavailable()
    fun showLoading()
    fun hideProgress()
    fun showLink(link: String)
    fun showContractDetails(contract: Contract2)
    fun showLoadError(error: Throwable)
    fun showShopDetails(shop: Shop)
    fun showWebsite(website: String)
}
