/*
 * Screen contract for the sales presenter; showError2 falls back to showError unless an
 * implementation overrides it.
 */
package app.sales.selfcare

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import session.ViewProvider

interface SalesView : ViewProvider<SalesPresenter> {
    fun showError2 (error: Throwable) = showError(error)
    fun hideProgress ()
    fun showLoading ()
    fun showError(error: Throwable)
    fun showSales(sales: List<Sale>)
}
